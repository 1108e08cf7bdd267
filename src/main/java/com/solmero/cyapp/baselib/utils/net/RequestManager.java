/*
 * Retrofit service declaring the app-info endpoint, which returns the update data wrapped in
 * BaseEntity as an RxJava Observable.
 */
package com.solmero.cyapp.baselib.utils.net;

import com.solmero.cyapp.baselib.basemvp.model.BaseEntity;
import com.solmero.cyapp.baselib.entity.UpdateInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

interface RequestManager {

    @GET(NetConfig.APP.GET_APKINFO)
    Observable<BaseEntity<UpdateInfoEntity.Data>> getUpdateInfo();


}
