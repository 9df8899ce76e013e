package com.belravel.common.android.onboarding.modern;

import com.google.gson.annotations.SerializedName;

/**
 * One named style of the onboarding config (page or button look). Colours are strings as
 * Color.parseColor takes them; cornerRadius "0" asks for square button edges, buttonType "BAR" for
 * a full-width button.
 */
public class Style {

    private String gradientColor;
    private String textColor;
    private String backgroundColor;
    private String borderColor;
    private String progressColor;
    private String progressViewBackgroundColor;
    private String buttonType;
    private String image;
    @SerializedName("cornerRadius")
    private String cornerRadius;

    public String getGradientColor() {
        return gradientColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getProgressColor() {
        return progressColor;
    }

    public String getProgressViewBackgroundColor() {
        return progressViewBackgroundColor;
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getImage() {
        return image;
    }

    public String getCornerRadius() {
        return cornerRadius;
    }
}
