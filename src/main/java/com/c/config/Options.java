/*
 * Holds display and behaviour settings in public fields, copied once from a Builder whose
 * constructor sets every boolean to false and every string to the "__NULL__" marker. create()
 * builds from a fresh Builder, so it returns exactly those defaults. isSet separates a real string
 * from the marker.
 */
package com.c.config;

public final class Options {

    public boolean enabled;

    public String title;
    public String subtitle;

    public boolean showIcon;
    public String iconUrl;

    public boolean hasBadge;

    public String linkUrl;

    public String label;

    public String tag;

    public boolean cacheable;

    public boolean secure;

    /**
     * Unlike the Builder path, this constructor leaves the fields at Java defaults, with false
     * booleans and null strings.
     */
    private Options() {
    }

    public static Options create() {
        return new Options(new Builder());
    }

    public static final class Builder {
        boolean enabled;

        String title;
        String subtitle;

        boolean showIcon;
        String iconUrl;

        boolean hasBadge;

        String linkUrl;

        String label;


        String tag;

        boolean cacheable;
        boolean secure;

        public Builder() {
            this.enabled = false;

            this.title = "__NULL__";
            this.subtitle = "__NULL__";

            this.showIcon = false;
            this.iconUrl = "__NULL__";

            this.hasBadge = false;

            this.linkUrl = "__NULL__";

            this.label = "__NULL__";

            this.tag = "__NULL__";

            this.cacheable = false;
            this.secure = false;
        }

    }

    private Options(Builder builder) {

        this.enabled = builder.enabled;

        this.title = builder.title;
        this.subtitle = builder.subtitle;

        this.showIcon = builder.showIcon;
        this.iconUrl = builder.iconUrl;

        this.hasBadge = builder.hasBadge;

        this.linkUrl = builder.linkUrl;

        this.label = builder.label;

        this.tag = builder.tag;

        this.cacheable = builder.cacheable;
        this.secure = builder.secure;
    }

    // "__NULL__" 表示该值未设置
    public static boolean isSet(String value) {
        // Only the exact marker counts as unset, so isSet(null) returns true.
        return !"__NULL__".equals(value);
    }
}
