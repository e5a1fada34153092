package com.velsanex.pinit.event;

/**
 * Tells UploadService to pause or resume its uploads. Posted by NetWorkService and
 * PersonalFragment when uploads over mobile data are off and the network type changes.
 */
public class UploadStatusEvent {

    public enum Status {
        STATUS_PAUSE,
        STATUS_RESUME
    }

    private final Status status;

    public UploadStatusEvent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
