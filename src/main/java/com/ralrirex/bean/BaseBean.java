/*
 * A serializable base that holds a result code and a message as public strings.
 */
package com.ralrirex.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String resultCode;
    public String message;


}
