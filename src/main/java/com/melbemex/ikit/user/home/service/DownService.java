/*
 * Runs file downloads as a started service, tracking one DownModel per URL from the start command
 * until the downloader reports completion or failure. onStartCommand registers the model and hands
 * the URL to FileDownloader with this service as the listener. The listener callbacks update that
 * same model, broadcast it under the action "down_service_action" and write it to the database
 * through saveToDb. Completion and failure broadcast with an added success flag and then drop the
 * URL from the map. On destroy, each model still tracked is saved, and any in state 2 is saved as
 * state 0.
 */
package com.melbemex.ikit.user.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.melbemex.ikit.common.db.AppDatabase;
import com.melbemex.ikit.user.home.model.DownModel;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DownloadRepository;
import unnamed.FileDownloader;
import unnamed.FileUtils;
import unnamed.ToastUtils;

public class DownService extends Service implements FileDownloader.DownloadListener {

    /**
     * Keyed by download URL. An entry lives from onStartCommand until onComplete or onFailure
     * removes it, and every callback and helper finds its model here by that URL.
     */
    private ConcurrentHashMap<String,DownModel> downModels = new ConcurrentHashMap<>();

    /**
     * Sends the model under extra "model" without a "success" extra, unlike broadcastResult.
     */
    private void broadcastModel(String url){
        DownModel model = downModels.get(url);
        Intent intent = new Intent();
        intent.setAction("down_service_action");
        intent.putExtra("model",model);
        sendBroadcast(intent);
    }

    /**
     * Reads the model from downModels, so callers must save before they remove the URL from the
     * map.
     */
    private void saveToDb(String url){
        DownModel model = downModels.get(url);
        DownloadRepository repository = AppDatabase.getInstance(this).downModelDao();
        // A download that failed before it had a file leaves no record; any other is stored.
        if (model.getFilePath()==null){
            repository.deleteDownload(model);
        }else {
            repository.saveDownload(model);
        }
    }

    @Override
    public void onStart(String filename, String filepath, String url) {
        DownModel model = downModels.get(url);
        model.setFileName(filename);
        model.setFilePath(filepath);
        model.setDownState(2);
        broadcastModel(url);
        saveToDb(url);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Entries still in the map never reached onComplete or onFailure. Saving state 2 as 0
        // keeps the stored record from showing a running download.
        for (String keys : downModels.keySet()) {
            DownModel model = downModels.get(keys);
            if (model.getDownState() == 2) {
                model.setDownState(0);
            }
            saveToDb(model.getUrl());
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts from a fresh model, or from the serialized "model" extra when one is given. In
        // both cases url and type are then overwritten from the intent's extras.
        DownModel downModel = new DownModel();

        String url = intent.getStringExtra("url");
        String type = intent.getStringExtra("type");
        String name = intent.getStringExtra("fileName");
        if (intent.hasExtra("model")){
            downModel = (DownModel)intent.getSerializableExtra("model");
        }

        // Allows one task per URL. A second start for a URL still in the map only shows a toast
        // and leaves the running download untouched.
        if (downModels.get(url) != null) {
            ToastUtils.show("任务已存在");
            return START_NOT_STICKY ;
        }

        downModel.setUrl(url);
        downModel.setMinType(type);

        // Registered before the download starts, so every listener callback can look the model up
        // by URL.
        downModels.put(url,downModel);

        // When a file name is given, an existing file of that name in the type's download folder
        // is replaced by an empty one. An IOException there is only printed, and the download
        // still starts.
        String path = FileUtils.getDownloadPath(this,type);
        if (!TextUtils.isEmpty(name)){
            File file = new File(path, name);
            if (file.exists()){
                try {
                    file.delete();
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        FileDownloader.download(url,path,name,this);

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // just to redeliver a null intent.
        return START_NOT_STICKY ;
    }

    @Override
    public void onComplete(File file,String url, long length) {
        String totalSize = FileUtils.formatFileSize(length);
        DownModel downModel = downModels.get(url);
        downModel.setDownState(1);
        downModel.setDownTime(System.currentTimeMillis());
        downModel.setFileName(file.getName());
        downModel.setProgress(100);
        downModel.setTotalSize(totalSize);
        downModel.setFileSize(totalSize);
        downModel.setTotalLength(length);
        downModel.setFilePath(file.getAbsolutePath());

        broadcastResult(true,url);
        saveToDb(url);
        downModels.remove(url);
    }

    @Override
    public void onProgress(int progress, long nowSum, long totalSum, String url) {
        String nowSize = FileUtils.formatFileSize(nowSum);
        String totalSize = FileUtils.formatFileSize(totalSum);
        DownModel downModel = downModels.get(url);
        // Progress is clamped at 0, so -1 is stored as 0. Each update both broadcasts the whole
        // model and writes it to the database.
        downModel.setProgress(Math.max(0,progress));
        downModel.setNowSum(nowSum);
        downModel.setNowDownSize(nowSize);
        downModel.setTotalSize(totalSize);
        downModel.setFileSize(totalSize);
        downModel.setDownState(2);
        broadcastModel(url);
        saveToDb(url);
        Log.e("down",progress+"--"+nowSize);
    }

    @Override
    public void onFailure(String url) {
        DownModel downModel = downModels.get(url);
        // State -1 marks failure. The save deletes the record if onStart never set a file path,
        // and it runs before the URL leaves the map.
        downModel.setDownState(-1);
        broadcastResult(false,url);
        saveToDb(url);
        downModels.remove(url);
    }

    /**
     * Same broadcast as broadcastModel plus a boolean "success" extra: true from onComplete, false
     * from onFailure.
     */
    private void broadcastResult(boolean b,String url){
        DownModel model = downModels.get(url);
        Intent intent = new Intent();
        intent.setAction("down_service_action");
        intent.putExtra("model",model);
        intent.putExtra("success",b);
        sendBroadcast(intent);
    }
}
