/*
 * Base of the network models. createService builds a Retrofit service on the current baseUrl, and
 * request runs an RxJava Observable on the IO scheduler and delivers the result on the main
 * thread. Failures become a code and a message: an HTTP error gives its status and the server's
 * "msg", and any other error gives -1. The ICommonListener overload wraps this for calls whose
 * body is ignored.
 */
package com.chat.base.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.chat.base.config.WKApiConfig;
import com.chat.base.net.ICommonListener;
import com.chat.base.net.IRequestResultListener;
import com.chat.base.net.LogInterceptor;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Base of the network models: Retrofit services on WKApiConfig.baseUrl over the app's OkHttp
 * client, and requests whose results come back on the main thread.
 */
public class WKBaseModel {
    /**
     * One client shared by every service, so the logging interceptor sees each request.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new LogInterceptor())
            .build();

    protected WKBaseModel() {
    }

    public static OkHttpClient getHttpClient() {
        return CLIENT;
    }

    /**
     * A new Retrofit is built on each call and reads baseUrl at that moment, so services created
     * after start-up use the saved address. Retrofit requires that address to end with "/".
     */
    protected <S> S createService(Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(WKApiConfig.baseUrl)
                .client(CLIENT)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
    }

    protected <T> void request(Observable<T> observable, IRequestResultListener<T> listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, e -> {
                    if (e instanceof HttpException) {
                        HttpException httpException = (HttpException) e;
                        // An HTTP error keeps its status, for example 400, together with the
                        // server's explanation from errorMsg.
                        listener.onFail(httpException.code(), errorMsg(httpException));
                    } else {
                        // -1 marks a failure with no HTTP status, such as no connection or a parse
                        // error; the exception's message may be null.
                        listener.onFail(-1, e.getMessage());
                    }
                });
    }

    /**
     * A request that returns no data: 200 on success, else the failure's code and message.
     */
    protected void request(Observable<CommonResponse> observable, ICommonListener listener) {
        request(observable, new IRequestResultListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse result) {
                // Success is reported as code 200 with an empty message, and the response itself
                // is dropped.
                listener.onResult(200, "");
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg);
            }
        });
    }

    /**
     * The server explains a refusal in the "msg" field of its JSON body.
     */
    private static String errorMsg(HttpException e) {
        // Any failure while reading or parsing the error body falls back to the HTTP status
        // message. Reading the body consumes it.
        try {
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            if (body != null) {
                JSONObject json = JSON.parseObject(body.string());
                if (json != null && json.getString("msg") != null) return json.getString("msg");
            }
        } catch (Exception ignored) {
        }
        return e.message();
    }
}
