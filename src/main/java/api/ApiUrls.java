/*
 * Holds constant base URLs that callers join with path constants; petBaseUrl ends in a slash, so
 * paths such as api/register can be appended directly.
 */
package api;

public class ApiUrls {

    public static final String petBaseUrl = "https://app.example/pet/";
    public static final String jandanUrl = "http://i.jandan.net/";
    public static final String ifengUrl = "http://api.iclient.ifeng.com/";
    public static final String emptyUrl = "";
    public static final String jisuApiUrl="https://way.jd.com/jisuapi/get/";

    public static final String payVerifyCodeUrl = "https://test.app.example/pet/api/sendVerifyCode/";

}
