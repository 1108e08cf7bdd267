package com.solmero.cyapp.baselib.utils.net;

import android.text.TextUtils;

import com.solmero.cyapp.baselib.Appli;
import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.basemvp.model.BaseEntity;
import com.solmero.cyapp.baselib.utils.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.io.IOException;

import okhttp3.ResponseBody;

class RxResultHelper {
    /**
     * 处理http请求返回的结果
     */
    static <T> ObservableTransformer<BaseEntity<T>, T> handleResult() {
        // A non-ok response becomes an error signal, so subscribers handle it in onError.
        return httpResponseObservable -> httpResponseObservable.flatMap(baseEntity -> {
            String errorMsg = Appli.getContext().getString(R.string.net_error_msg_unknow_str);
            // Used when the entity itself is null or comes back ok without a result.
            String code = "5000";
            if (baseEntity != null && baseEntity.isOk()) {
                // RxJava 2 refuses null items, and a bare Object is no T, so an empty result ends
                // in an error signal with the generic text.
                if (baseEntity.result == null) {//返回正常，又没返回数据的时候，交给 onError
                    return Observable.error(new ApiException(code, errorMsg));
                }
                return createData(baseEntity.result);
            }
            if(baseEntity!=null) {
                code = baseEntity.code;
                // Message priority: server message, then the localized text for code "0001", then
                // a generic text.
                if(!TextUtils.isEmpty(baseEntity.msg)){
                    errorMsg = baseEntity.msg;
                }else if(TextUtils.equals(baseEntity.code, "0001")) {
                    errorMsg = Appli.getContext().getString(R.string.net_error_msg_0001_str);
                }else if(TextUtils.isEmpty(baseEntity.msg)) {
                    errorMsg = "服务器异常";
                }else{
                    errorMsg = baseEntity.msg;
                }
            }
            //服务器返回错误
            return Observable.error(new ApiException(code, errorMsg));
        });
    }

    /**
     * ResponseBody 转 String
     */
    static ObservableTransformer<ResponseBody, String> filterResultToString() {
        return httpResponseObservable -> httpResponseObservable.flatMap(responseBody -> {
            String s;
            try {
                // string() reads the whole body and closes it, so it can be called only once.
                s = responseBody.string();
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure becomes an error signal, not an empty result.
                return Observable.error(e);
            }
            return createData(s);
        });
    }

    private static <T> Observable<T> createData(T t) {
        return Observable.create(e -> {
            try {
                e.onNext(t);
                e.onComplete();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }
}
