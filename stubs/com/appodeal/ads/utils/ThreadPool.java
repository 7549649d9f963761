// Stand-in for the Appodeal SDK's utils.ThreadPool: plain placeholder, no ad server.
package com.appodeal.ads.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPool {
    public static final Executor executor = Executors.newCachedThreadPool();
}
