/*
 * Sends a local image file to a remote service in one of four ways and hands any decoded result to
 * the view's requestSuccess. requestMeihua and requestShangSe upload the file as a multipart form
 * part named "file", while requestFengGe and requestXiuFu post a map carrying Base64 text of the
 * file. Replies come back as a raw image body, as inline Base64 inside a data wrapper, or as a URL
 * that getBitmap then fetches with a second GET. Every request first calls showLoadingDialog on
 * the view, and each goes through newMyConsumer with the shared header interceptor.
 */
package com.talnovex.meitu.ui.mime.repair;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;
import com.talnovex.meitu.common.OkhttpHeaderInterceptor;
import com.talnovex.meitu.entitys.BaseCodeRespone;
import com.talnovex.meitu.entitys.XiuFuDataEntity;
import com.talnovex.meitu.utils.BitmapUtil;
import com.brarefen.common.api.SimpleMyCallBack;
import com.brarefen.common.base.BaseCommonPresenter;
import com.brarefen.common.entitys.APIException;
import com.brarefen.common.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class JumpPresenter extends BaseCommonPresenter<JumpContract.View> implements JumpContract.Presenter {

    public JumpPresenter(JumpContract.View view) {
        super(view);
    }


    /**
     * Uploads the whole file as multipart field "file" labelled image/jpg, whatever its real
     * format; the reply body itself is the resulting image.
     */
    @Override
    public void requestMeihua(String path, String url) {
        view.showLoadingDialog();

        byte[] bytes = BitmapUtil.File2byte(new File(path));
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), bytes);
        MultipartBody requestBody
                = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "file", body)
                .build();
        newMyConsumer(mApiWrapper.commonRequest_base_Multipart_onHeader(url, requestBody, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody o) {
                // Only a reply whose content type equals the parsed image/png type is decoded; any
                // other type shows a failure toast, and a png body that fails to decode is dropped
                // without a message.
                if (o.contentType().equals(MediaType.parse("image/png"))) {
                    Bitmap bitmap = BitmapFactory.decodeStream(o.byteStream());
                    if (bitmap != null) {
                        view.requestSuccess(bitmap);
                    }
                } else {
                    ToastUtils.showShort("图片处理失败");
                }

            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Sends two images as Base64 strings: the file at path as the content image and the given
     * bitmap, re-encoded as full-quality JPEG, as the style image.
     */
    @Override
    public void requestFengGe(String url, String path, Bitmap bitmap) {
        view.showLoadingDialog();
        // LinkedHashMap keeps the keys in insertion order, so contentBase64 comes before
        // styleBase64.
        HashMap<String, Object> map = new LinkedHashMap<>();
        byte[] data = BitmapUtil.File2byte(new File(path));
        byte[] encodeBase64 = Base64.getEncoder().encode(data);
        String contentBase64 = new String(encodeBase64);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
//压缩位图
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
//创建字节数组
        byte[] styleBytes = baos.toByteArray();// 转为byte数组
        byte[] encodedStyle = Base64.getEncoder().encode(styleBytes);
        String styleBase64 = new String(encodedStyle);

        map.put("contentBase64", contentBase64);
        map.put("styleBase64", styleBase64);

        newMyConsumer(mApiWrapper.commonRequest_post_object_onHeader(url, map, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                // The untyped reply is round-tripped through Gson to read it as BaseCodeRespone;
                // the string form of its data is used as the URL passed to getBitmap, and null or
                // empty data leaves the view unchanged.
                BaseCodeRespone baseCodeRespone = mGson.fromJson(mGson.toJson(o), BaseCodeRespone.class);
                if (baseCodeRespone != null && baseCodeRespone.getData() != null) {
                    if (!StringUtils.isEmpty(baseCodeRespone.getData().toString())) {
                        getBitmap(baseCodeRespone.getData().toString());
                    }
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Posts the file as Base64 with one rectangle given as x, y, width and height; the numbers are
     * sent unchanged, so the caller must supply them in file pixels, as RepairActivity.start does.
     */
    @Override
    public void requestXiuFu(String url, String path, int indexX, int indexY, int w, int h) {
        view.showLoadingDialog();


        byte[] data = BitmapUtil.File2byte(new File(path));
        byte[] encodeBase64 = Base64.getEncoder().encode(data);
        String imageBase64 = new String(encodeBase64);

        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("base64", imageBase64);

        // The service field is a list, but only a single rectangle is added here.
        List<Map<String, Integer>> rectangles = new ArrayList<>();

        Map<String, Integer> rectangle = new HashMap<>();
        rectangle.put("x", indexX);
        rectangle.put("y", indexY);
        rectangle.put("width", w);
        rectangle.put("height", h);

        rectangles.add(rectangle);
        map.put("rectangles", rectangles);

        newMyConsumer(mApiWrapper.commonRequest_post_object_onHeader(url, map, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                BaseCodeRespone baseCodeRespone = mGson.fromJson(mGson.toJson(o), BaseCodeRespone.class);
                if (baseCodeRespone != null && baseCodeRespone.getData() != null) {
                    // The data object is re-read as XiuFuDataEntity and only its imageUrl is used;
                    // the repaired image is then downloaded by getBitmap rather than returned
                    // inline.
                    XiuFuDataEntity xiuFuDataEntity = mGson.fromJson(mGson.toJson(baseCodeRespone.getData()), XiuFuDataEntity.class);
                    if (!StringUtils.isEmpty(xiuFuDataEntity.getImageUrl())) {
                        getBitmap(xiuFuDataEntity.getImageUrl());
                    }
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Uploads the file the same way as requestMeihua but expects a JSON wrapper whose data carries
     * imageBase64, which is decoded locally instead of fetched.
     */
    @Override
    public void requestShangSe(String path, String url) {
        view.showLoadingDialog();
        byte[] bytes = BitmapUtil.File2byte(new File(path));
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), bytes);
        MultipartBody requestBody
                = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "file", body)
                .build();

        newMyConsumer(mApiWrapper.commonRequest_base_Multipart_object_onHeader(url, requestBody, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                BaseCodeRespone baseCodeRespone = mGson.fromJson(mGson.toJson(o), BaseCodeRespone.class);
                if (baseCodeRespone != null && baseCodeRespone.getData() != null) {
                    XiuFuDataEntity xiuFuDataEntity = mGson.fromJson(mGson.toJson(baseCodeRespone.getData()), XiuFuDataEntity.class);
                    if (!StringUtils.isEmpty(xiuFuDataEntity.getImageBase64())) {
                        // The basic java.util.Base64 decoder throws IllegalArgumentException on
                        // line breaks or characters outside the Base64 alphabet, so imageBase64
                        // must be plain unwrapped Base64.
                        byte[] decode = Base64.getDecoder().decode(xiuFuDataEntity.getImageBase64());
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        if (bitmap != null) {
                            view.requestSuccess(bitmap);
                        }
                    }
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Second step for requestFengGe and requestXiuFu: downloads the result URL as a raw body and
     * decodes it, showing the loading dialog again for this separate request.
     */
    private void getBitmap(String url) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody_onHeader(url, OkhttpHeaderInterceptor.mInterceptor), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody o) {
                // A body that is not a decodable image yields null and is ignored, so the view
                // keeps its current state.
                Bitmap bitmap = BitmapFactory.decodeStream(o.byteStream());
                if (bitmap != null) {
                    view.requestSuccess(bitmap);
                }
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

}
