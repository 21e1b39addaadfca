/*
 * A generic one-method callback. PhotoAdapter passes it the position of the clicked row.
 */
package com.garnevel.cn.uitls;

public interface HOnListener<T> {
    void onListen(T object);
}
