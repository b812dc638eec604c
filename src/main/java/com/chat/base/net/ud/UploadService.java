/*
 * Retrofit service for file uploads: multipart posts to a fixed or caller-built URL, chunk posts
 * and a merge call, each emitting the server's UploadResultEntity through an RxJava Observable.
 */
package com.chat.base.net.ud;

import com.chat.base.net.entity.UploadResultEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UploadService {

    /**
     * 上传文件到服务端
     * @param ossPath 上传文件的路径
     * @param type 上传的类型，拼接到url上
     * @param file 上传的file
     * @return 返回后服务端处理后的文件信息
     */
    @Multipart
    @POST("file/upload")
    Observable<UploadResultEntity> ggUpload(@Query("path") String ossPath, @Query("type") String type, @Part  MultipartBody.Part file);

    @Multipart
    @POST
    Observable<UploadResultEntity> upload(@Url String uploadUrl, @Part  MultipartBody.Part file);

    @Multipart
    @POST
    Observable<UploadResultEntity> uploadChunk(@Url String uploadUrl, @Part  MultipartBody.Part file);

    /**
     * Sends no body; the upload id and chunk total travel in the URL the caller builds.
     */
    @POST
    Observable<UploadResultEntity> mergeChunk(@Url String uploadUrl);

}
