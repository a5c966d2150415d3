// Stand-in for the ShareSDK sharing service: hands out platforms and keeps the last share for tests.
package cn.sharesdk.framework;

public class ShareSDK {

    // Name of the platform last shared to and the params it was given, null until a share.
    public static volatile String lastPlatform;
    public static volatile Platform.ShareParams lastParams;

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
