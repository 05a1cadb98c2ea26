package com.torvanor.Tools;

import com.torvanor.datamodel.AppStructureBase;

/**
 * holds the app structure loaded from the remote json, read by every screen
 */
public class AppTimeHandler {

    public static AppStructureBase appStructureBase;

}
