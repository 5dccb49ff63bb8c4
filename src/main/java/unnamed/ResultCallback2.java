package unnamed;

/**
 * Receives a finished Task whose result is of type TResult.
 */
public interface ResultCallback2<TResult> {
    /**
     * 处理任务执行结果
     *
     * @param task 执行结果
     */
    void onResult(Task<TResult> task);
}
