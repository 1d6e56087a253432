/*
 * Marker event with no fields; receivers act on its type alone.
 */
package com.ralrirex.event;

public class FinishEvent {
}
