/*
 * An empty class with no fields or methods, so an instance carries no city value and only marks
 * that the event happened.
 */
package com.ralrirex.event;

public class ChangeCityEvent {
    //选择城市后发出，各列表按新城市重新加载
}
