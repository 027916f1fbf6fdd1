/*
 * Holds six separate server feature flags for the account as plain booleans, each with a getter
 * and a setter and no other logic, and toString joins them into one line for logs. Nothing here
 * checks or combines flags, so each reader decides what a false value means for its own screen.
 */
package com.gallatra.hjt.model;

/**
 * Features the server allows for the logged-in account (filled from the login response).
 * Unset features read as false.
 */
public class FeatureSupport {
    /**
     * Like every flag here this is a primitive, so a new object starts with all six false until a
     * setter runs.
     */
    private boolean conferenceInvitationByWechat;
    private boolean cameraEnabled;
    private boolean enableAudioSwitchByConfig;
    private boolean sitenameIsChangeable;
    private boolean switchingToAudioConference;
    private boolean vds;

    public boolean isConferenceInvitationByWechat() { return conferenceInvitationByWechat; }
    public void setConferenceInvitationByWechat(boolean v) { conferenceInvitationByWechat = v; }

    public boolean isCameraEnabled() { return cameraEnabled; }
    public void setCameraEnabled(boolean v) { cameraEnabled = v; }

    public boolean isEnableAudioSwitchByConfig() { return enableAudioSwitchByConfig; }
    public void setEnableAudioSwitchByConfig(boolean v) { enableAudioSwitchByConfig = v; }

    public boolean isSitenameIsChangeable() { return sitenameIsChangeable; }
    public void setSitenameIsChangeable(boolean v) { sitenameIsChangeable = v; }

    public boolean isSwitchingToAudioConference() { return switchingToAudioConference; }
    public void setSwitchingToAudioConference(boolean v) { switchingToAudioConference = v; }

    /** Video data service (usage statistics, password change) available. */
    public boolean isVds() { return vds; }
    public void setVds(boolean v) { vds = v; }

    @Override
    public String toString() {
        // The labels are shortened forms of the field names; for example sitenameIsChangeable
        // prints as sitenameChangeable, so log searches must use these labels.
        return "FeatureSupport{invitationByWechat=" + conferenceInvitationByWechat + ", cameraEnabled=" + cameraEnabled
                + ", audioSwitchByConfig=" + enableAudioSwitchByConfig + ", sitenameChangeable=" + sitenameIsChangeable
                + ", switchingToAudio=" + switchingToAudioConference + ", vds=" + vds + "}";
    }
}
