package com.ralleria.android.neutron.flump;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int actualImagePlaceholder=0x7f040023;

    public static final int actualImagePressedColorFilter=0x7f040024;

    public static final int actualImagePressedStatePlaceholder=0x7f040025;

    public static final int anchorAnimationToBottom=0x7f040032;

    public static final int animationClipBoundsAspectRatio=0x7f040033;

    public static final int clipAnimationToAspectRatio=0x7f0400a5;

    public static final int debugAnimationClipBounds=0x7f0400dc;

    public static final int fakeBackgroundOverlayColor=0x7f040121;

    public static final int useFakeTransparentBackground=0x7f040368;

    public static final int pressedStateColorFilter=0x7f04029f;

    public static final int resizeDynamically=0x7f0402ad;

    public static final int resizeWithPadding=0x7f0402af;

  }
  public static final class styleable {
    private styleable() {
    }

    public static final int[] NickFrescoDraweeV2View = {
      0x7f04029f, 0x7f0402ad, 0x7f0402af
    };

    public static final int NickFrescoDraweeV2View_pressedStateColorFilter = 0;
    public static final int NickFrescoDraweeV2View_resizeDynamically = 1;
    public static final int NickFrescoDraweeV2View_resizeWithPadding = 2;
    public static final int[] NickPropertyItemDraweeView = {
      0x7f040023, 0x7f040024, 0x7f040025
    };

    public static final int NickPropertyItemDraweeView_actualImagePlaceholder = 0;
    public static final int NickPropertyItemDraweeView_actualImagePressedColorFilter = 1;
    public static final int NickPropertyItemDraweeView_actualImagePressedStatePlaceholder = 2;
    public static final int[] FlumpAnimationView = {
      0x7f040032, 0x7f040033, 0x7f0400a5, 0x7f0400dc,
      0x7f040121, 0x7f040368
    };

    public static final int FlumpAnimationView_anchorAnimationToBottom = 0;
    public static final int FlumpAnimationView_animationClipBoundsAspectRatio = 1;
    public static final int FlumpAnimationView_clipAnimationToAspectRatio = 2;
    public static final int FlumpAnimationView_debugAnimationClipBounds = 3;
    public static final int FlumpAnimationView_fakeBackgroundOverlayColor = 4;
    public static final int FlumpAnimationView_useFakeTransparentBackground = 5;
  }
}
