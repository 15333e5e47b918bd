/*
 * GeneratedAppGlideModuleImpl hands out a new instance from getRequestManagerFactory, and Glide's
 * RequestManagerRetriever calls build for each lifecycle it needs a manager for.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.cydatra.utils.AppRequestManager;

/**
 * Generated with GeneratedAppGlideModuleImpl: Glide's request managers are AppRequestManagers,
 * as GlideApp and GlideUtils expect.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // Passes Glide's arguments unchanged to the app's subclass.
    return new AppRequestManager(glide, lifecycle, treeNode, context);
  }
}
