/*
 * Serializable circle-card record with four string fields that Gson fills by name and plain
 * getters and setters expose.
 */
package com.by.im.message;

import java.io.Serializable;

/**
 * Gson payload of a circle card.
 */
public class ImMiniCircleMessage implements Serializable {
    /**
     * All four stay null when missing from the JSON, so readers check them before showing them.
     */
    private String circleId;
    private String circleName;
    private String circleDesc;
    private String circleCover;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleDesc() {
        return circleDesc;
    }

    public void setCircleDesc(String circleDesc) {
        this.circleDesc = circleDesc;
    }

    public String getCircleCover() {
        return circleCover;
    }

    public void setCircleCover(String circleCover) {
        this.circleCover = circleCover;
    }
}
