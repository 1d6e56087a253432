/*
 * Pairs a public name with a boolean state, which is false by default.
 */
package com.ralrirex.bean;

public class StateBean {
    public String name;
    /**
     *  true表示开启状态；false表示关闭状态
     */
    public boolean state;
}
