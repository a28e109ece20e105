/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.example.juxianapp.network.bean;

public class CollectPeopleBean {
}
