/*
 * Builds the main screen and, on creation, asks the basic HTTP service for the task list of one
 * fixed user id. The request is bound to the activity lifecycle, switched to the main thread, then
 * wrapped by a loading transformer in load mode before a response observer receives the parsed
 * list of task models.
 */
package com.melbemex.ikit;

import android.os.Bundle;

import com.melbemex.ikit.common.http.request.QueryBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.start.model.TaskModel;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.List;

import unnamed.HttpServiceFactory;
import unnamed.LoadingTransformer;
import unnamed.RequestType;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainActivity extends RxFragmentActivity
{

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView, so the request starts only once the layout is in place.
        loadTasks();
    }

    /**
     * 加载任务列表
     */
    private void loadTasks ()
    {
        fetchTasks();
    }

    public void fetchTasks(){
        // bindToLifecycle is composed first so RxLifecycle can dispose the request at the matching
        // lifecycle event, and observeOn moves what follows, including the loading transformer and
        // observer, onto the main thread.
        HttpServiceFactory.createService(BasicService.class).getTask(new QueryBody.Builder().put("userId", "1515913939890737154").create())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<List<TaskModel>>(this, RequestType.load))
                .subscribe(new ResponseObserver<List<TaskModel>>(this)
                {
                    @Override
                    public void onSuccess (List<TaskModel> taskModels)
                    {

                    }
                });

    }
}
