// Stand-in for Umeng share's BaseMediaObject (not served here): what a shared media carries, its
// address, title, description and thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected final String url;
    private String title;
    private String description;
    private UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
