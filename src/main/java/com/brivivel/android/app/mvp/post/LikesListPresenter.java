/*
 * Declares a presenter class that has no fields or methods.
 */
package com.brivivel.android.app.mvp.post;

public class LikesListPresenter {
}
