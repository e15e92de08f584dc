/*
 * Lazily created singleton that makes token-authenticated server calls through MyHttpUtil and
 * reports each result to a CommonCallBack as onCallBack or onError. The methods that take a
 * Context show a LoadingDialog before the request and cancel it on the error, response and
 * exception paths. Success means code 1: the details and take-draw beans carry getCode themselves,
 * while the other calls are wrapped in Result and unwrapped with getResultBody. A null response
 * also shows a retry toast after onError. Calls share no state besides the instance and can be
 * made in any order.
 */
package com.pritania.model;

import android.content.Context;

import com.silas.toast.ToastUtil;
import com.pritania.config.ConfigManager;
import com.pritania.core.miaosha.MiaoShaSortHelper;
import com.pritania.core.miaosha.bean.MiaoShaRecordBean;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.MyHttpUtil;
import com.sw.basiclib.http.Result;
import com.pritania.model.bean.LastDrawRecordBean;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.model.bean.TakeDrawBean;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.Call;

public class SnapUpModel {
    /**
     * Volatile, so that another thread passing the unlocked null check sees a fully constructed
     * instance.
     */
    private static volatile SnapUpModel _instance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from both constructing it.
     */
    public static SnapUpModel getInstance() {
        if (_instance == null) {
            synchronized (SnapUpModel.class) {
                if (_instance == null) _instance = new SnapUpModel();
            }
        }
        return _instance;
    }


    /**
     * Sends the platform id as appId in a GET. On success the response is passed through
     * MiaoShaSortHelper.sort, and the callback receives what sort returns.
     */
    public void getSnapUpData(Context context, CommonCallBack<SnapUpDetailsBean> callBack) {
        HashMap<String, String> param = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        param.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        MyHttpUtil.getWithToken("snapUpNew/getNewDetails", param).execute(new ClassCallBack<SnapUpDetailsBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the dialog closes and onError is called without a null check,
                // so callers must pass a callback.
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(SnapUpDetailsBean response, int id) {
                try {
                    loadingDialog.cancel();
                    if (response != null) {
                        // A non-1 code reports onError with no toast; only a null response shows
                        // the toast.
                        if (response.getCode() == 1) {
                            if(callBack != null) callBack.onCallBack(MiaoShaSortHelper.sort(response));
                        } else
                            if(callBack != null) callBack.onError();
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    // An exception thrown while sorting or inside the callback is logged; the
                    // dialog is cancelled again and callBack gets onError.
                    loadingDialog.cancel();
                    e.printStackTrace();
                    if(callBack != null) callBack.onError();
                }
            }
        });
    }

    /**
     * Sends only the item id in a GET and hands the take-draw bean to the callback unchanged on
     * code 1.
     */
    public void addDrawTimes(Context context, SnapUpDetailsBean.Item item, CommonCallBack<TakeDrawBean> callBack) {
        HashMap<String, String> param = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        param.put("id", String.valueOf(item.getId()));
        MyHttpUtil.getWithToken("snapUpNew/takeDrawNew", param).execute(new ClassCallBack<TakeDrawBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(TakeDrawBean response, int id) {
                try {
                    loadingDialog.cancel();
                    if (response != null){
                        if (response.getCode() == 1) {
                            if(callBack != null) callBack.onCallBack(response);
                        }else {
                            if (callBack != null) callBack.onError();
                        }
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    loadingDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes no Context and shows no dialog, so it can run without a visible screen; the request
     * carries an empty parameter map.
     */
    public void getLastDrawRecord(CommonCallBack<LastDrawRecordBean> callBack){
        HashMap<String, String> params = new HashMap<>();
        MyHttpUtil.getWithToken("snapUpNew/getLastDrawRecord", params).execute(new ClassCallBack<Result<LastDrawRecordBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<LastDrawRecordBean> response, int id) {
                try {
                    if (response != null) {
                        if (response.getResultCode() == 1) {
                            // The callback gets the unwrapped body, which may itself be null if
                            // the server sent none.
                            if(callBack != null) callBack.onCallBack(response.getResultBody());
                        } else {
                            if (callBack != null) callBack.onError();
                        }
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the GET calls above, this posts the date string as "date", so the server filters
     * records by that value.
     */
    public void getDrawRecord(Context context, String date, CommonCallBack<MiaoShaRecordBean> callBack) {
        HashMap<String, String> param = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        param.put("date", date);
        MyHttpUtil.postWithToken("snapUpNew/getDrawRecord", param).execute(new ClassCallBack<Result<MiaoShaRecordBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<MiaoShaRecordBean> response, int id) {
                try {
                    loadingDialog.cancel();
                    if (response != null) {
                        if (response.getResultCode() == 1) {
                            if(callBack != null) callBack.onCallBack(response.getResultBody());
                        } else {
                            if (callBack != null) callBack.onError();
                        }
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                }catch (Exception e){
                    loadingDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts an empty parameter map. The body parses into a LinkedHashMap, which keeps its entries
     * in insertion order for the caller's iteration.
     */
    public void getLastSevenDayRecord(Context context,CommonCallBack<LinkedHashMap<String,Boolean>> callBack){
        HashMap<String, String> param = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        MyHttpUtil.postWithToken("snapUpNew/getLastSevenDayRecord", param).execute(new ClassCallBack<Result<LinkedHashMap<String,Boolean>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<LinkedHashMap<String,Boolean>> response, int id) {
                try {
                    loadingDialog.cancel();
                    if (response != null) {
                        if (response.getResultCode() == 1) {
                            if(callBack != null) callBack.onCallBack(response.getResultBody());
                        } else {
                            if (callBack != null) callBack.onError();
                        }
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                }catch (Exception e){
                    loadingDialog.cancel();
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Uses a raw HashMap so that the pid goes in as an Integer rather than a String. Only the
     * result code of the response is read.
     */
    public void canTowerByPid(int pid, CommonCallBack<Boolean> callBack) {
        HashMap param = new HashMap<>();
        param.put("pid", pid);
        MyHttpUtil.postWithToken("user_exchange/canTowerByPid", param).execute(new ClassCallBack<Result>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result response, int id) {
                try {
                    if (response != null) {
                        if (response.getResultCode() == 1) {
                            // The callback only ever receives true; any other code arrives as
                            // onError rather than false.
                            if(callBack != null) callBack.onCallBack(true);
                        } else {
                            if (callBack != null) callBack.onError();
                        }
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
