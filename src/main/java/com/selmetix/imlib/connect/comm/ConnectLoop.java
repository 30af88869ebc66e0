/*
 * Abstract repeating task bound to the one BaseConnection passed in at construction. Subclasses
 * decide how it stops, wakes and releases, and how often it runs.
 */
package com.selmetix.imlib.connect.comm;

/**
 * 连接的循环任务
 */
public abstract class ConnectLoop {
    protected BaseConnection connection;

    /**
     * 停止循环
     */
    public abstract void stopLoop();

    /**
     * 唤醒循环
     */
    public abstract void awakeLoop();

    /**
     * 释放
     */
    public abstract void release();

    /**
     * 获取轮询间距
     */
    public abstract int getLoopInterval();

    public ConnectLoop(BaseConnection connection) {
        this.connection = connection;
    }

}
