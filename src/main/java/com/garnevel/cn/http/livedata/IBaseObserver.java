/*
 * Marker interface adding nothing to androidx Observer; implementers supply onChanged.
 */
package com.garnevel.cn.http.livedata;

import androidx.lifecycle.Observer;

public interface IBaseObserver<T> extends Observer<T> {

}
