/*
 * Empty event type carrying no data; its class alone identifies it.
 */
package com.ralrirex.event;

public class ChangeInfoEvent {
	//更改信息
}
