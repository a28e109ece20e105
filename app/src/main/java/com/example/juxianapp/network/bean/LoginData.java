/*
 * Pairs a token string with a UserBean; neither has a setter.
 */
package com.example.juxianapp.network.bean;

public class LoginData {
    private String token;
    private UserBean user;

    public String getToken() { return token; }
    public UserBean getUser() { return user; }
}
