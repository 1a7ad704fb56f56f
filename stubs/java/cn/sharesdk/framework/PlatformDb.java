package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb (cn.sharesdk; no registry serves it): the signed-in account
 * of a platform. The stand-in never signs in, so it holds none and every value is null.
 */
public class PlatformDb {

    PlatformDb() {
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String get(String key) {
        return null;
    }
}
