// Stand-in for HiFlying SmartLink's OnSmartLinkListener (not served here): told of each module
// that joined, of the end of the configuration, or that the time ran out. Called on a worker thread.
package com.hiflying.smartlink;

public interface OnSmartLinkListener {
    void onLinked(SmartLinkedModule module);

    /** The project overrides this one as well; this stand-in has no event that calls it. */
    void onLinkedCompleted();

    void onCompleted();

    void onTimeOut();
}
