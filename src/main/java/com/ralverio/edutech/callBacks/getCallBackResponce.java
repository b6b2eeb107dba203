package com.ralverio.edutech.callBacks;

import org.json.JSONObject;

/**
 * Result of one APIResponce request: the ESTATUS code (or 606 offline, -1 transport, 1 unparseable),
 * the message to show, the caller's tag and the parsed reply (null when there is none).
 */
public interface getCallBackResponce {
    void getCallBackResponce(int code, String message, String tag, JSONObject jsonObject);
}
