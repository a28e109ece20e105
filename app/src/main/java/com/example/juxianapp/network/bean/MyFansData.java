/*
 * Wraps a list of UserBean entries; the list has no setter.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class MyFansData {
    private List<UserBean> list;

    public List<UserBean> getList() { return list; }
}
