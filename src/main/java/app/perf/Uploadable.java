/*
 * Contract for a task that gathers pending data and sends it in one call.
 */
package app.perf;

public interface Uploadable {

    /**
     * 数据准备并且发送
     */
    void upload();

}
