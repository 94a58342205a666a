/*
 * An empty class with no fields or methods.
 */
package com.brivivel.android.app.widget.controller;

public class SessionFabController {
}
