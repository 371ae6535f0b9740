/*
 * Wires MineAdapter.HeaderHolder's view fields to the header layout. bind finds the profile image
 * and sign message views in the source and casts them into the target's fields, failing when
 * either required view is missing. unbind clears both fields, so the holder no longer refers to
 * those views.
 */
package com.lanranex.lansu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineAdapter$HeaderHolder$$ViewBinder<T extends MineAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The quoted field name appears in the error raised when the view is absent.
      view = finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'");
      target.mProfileImage = finder.castView(view, R.id.profile_image, "field 'mProfileImage'");
      view = finder.findRequiredView(source, R.id.sign_message_textView, "field 'mSignMessageTextView'");
      target.mSignMessageTextView = finder.castView(view, R.id.sign_message_textView, "field 'mSignMessageTextView'");
    }

    @Override public void unbind(T target) {
      target.mProfileImage = null;
      target.mSignMessageTextView = null;
    }
  }
