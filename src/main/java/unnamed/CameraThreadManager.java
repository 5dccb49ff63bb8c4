/*
 * Shares one background HandlerThread for camera work, started on demand and stopped by a usage
 * count. open() raises the count and posts a task, post() creates the thread on first use while
 * the count is above zero, and close() lowers the count and quits the thread once it reaches zero.
 * All thread and handler changes happen under one lock.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 应用内Camera操作共用的线程队列
 */
class CameraThreadManager {
    private HandlerThread thread;

    private Handler handler;

    //开启次数
    private int openCount = 0;

    private final Object lock = new Object();

    private static CameraThreadManager instance;

    private CameraThreadManager(){

    }

    private void startThread(){
        synchronized (lock) {
            if (handler == null) {
                if (openCount <= 0) {
                    // Calling post() before any open() fails here, because the count is still
                    // zero.
                    throw new IllegalStateException("CameraThread is not open");
                }
                thread = new HandlerThread("CameraThread");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
    }

    /**
     * 获取单例
     */
    public static CameraThreadManager getInstance(){
        if (instance == null) {
            instance = new CameraThreadManager();
        }
        return instance;
    }

    /**
     * 删除线程
     */
    private void stopThread(){
        synchronized (lock) {
            // quitSafely() lets the tasks already queued run before the looper ends.
            thread.quitSafely();
            // Clearing the handler makes the next post() build a fresh thread.
            thread = null;
            handler = null;
        }
    }

    /**
     * 通过post方式，向线程加入线程任务
     */
    protected void post(Runnable r){
        synchronized (lock) {
            startThread();
            handler.post(r);
        }
    }

    /**
     * 关闭，开启次数归零时删除线程
     */
    protected void close() {
        synchronized (lock) {
            openCount--;
            if (openCount == 0) {
                stopThread();
            }
        }
    }

    /**
     * 打开
     */
    protected void open(Runnable r){
        synchronized (lock) {
            // The count is raised before posting, so startThread() sees it as positive.
            openCount++;
            post(r);
        }
    }

}
