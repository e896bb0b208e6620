package com.ss.android.ugc.aweme.simreporterdt.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores one session's events in a file mapped at a fixed size. Layout: bytes 0-1 hold the
 * version, byte 2 holds the indicator ('1' or '0'), bytes 3-130 hold the session header JSON
 * {"sid","num"} right-padded with '0' characters, and from byte 131 come repeated pairs of a
 * tracking header JSON {"name","len"} followed directly by len bytes of data.
 */
public class SimAntiLostServiceImpl implements ISimAntiLostService {


    /**
     * @brief Constructor of Anti-lost Service. The file itself is opened and mapped in load().
     * @param path the path of the file. It is used to store data which is about to lost.
     * @param maxSize the max size of the file.
     * @param ver the version of the data format, "01" when empty.
     */
    public SimAntiLostServiceImpl(String path, int maxSize, String ver) {
        filePath = path;
        this.maxSize = maxSize;
        if (!TextUtils.isEmpty(ver)) {
            version = ver;
        } else {
            version = "01";
        }
    }

    /**
     * @brief mark the service to invalid status.
     */
    private void markServiceInValid() {
        isValid = false;
    }

    /**
     * @brief mark the service free
     */
    private void markServiceIdle() {
        isInUsing = false;
    }

    /**
     * @brief write the indicator which indicates whether file has valid events.
     * @param writeIn true means the indicator is set to one which indicates the file has events
     */
    private void writeIndicatorStatus(boolean writeIn) {
        if (byteBufferInstance == null) {
            return;
        }
        int initPos = seek2NewPosition(VERSION_LENGTH);
        try {
            String availability = writeIn ? EVENT_AVAILABLE : EVENT_UNAVAILABLE;
            int len = Math.min(availability.length(), INDICATOR_LENGTH);
            byteBufferInstance.put(availability.getBytes(), 0, len);
        } catch (IndexOutOfBoundsException e) {
            LogLancet.printLog(Level.E, TAG, "writeIndicatorStatus: info = " + e);
        }
        // When the caller was at offset 2 or earlier, as on the first store, the position is left
        // at 3, just after the indicator, so the session header follows it.
        if (initPos > VERSION_LENGTH) {
            seek2NewPosition(initPos);
        }
    }

    /**
     * @brief mark the service busy
     */
    private void markServiceBusy() {
        isInUsing = true;
    }

    /**
     * @brief read the version data from the file.
     * @return the version data. e.g. "01".
     */
    private String readVersion() {
        if (byteBufferInstance == null || fileChannelInstance == null) { // check if file create successfully
            markServiceInValid();
            return null;
        }
        byte[] verData = new byte[VERSION_LENGTH];
        try {
            // Leaves the position at 2, right after the version.
            seek2NewPosition(0);
            byteBufferInstance.get(verData, 0, VERSION_LENGTH);
        } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
            LogLancet.printLog(Level.E, TAG, "readVersion: info = " + e);
            return null;
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->load: [readVersion] version = " +
                new String(verData));
        return new String(verData);
    }

    /**
     * @brief write the version to the file.
     * @return the process result: 1. true: success; 2. false: failed. .
     */
    private boolean writeVersion() {
        // With an empty version there is nothing to write, so store stops at this point.
        if (byteBufferInstance == null || TextUtils.isEmpty(version)) {
            return false;
        }
        // The caller's position is restored after writing bytes 0-1.
        int initPos = seek2NewPosition(0);
        try {
            int len = Math.min(version.length(), VERSION_LENGTH);
            byteBufferInstance.put(version.getBytes(), 0, len);
        } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
            LogLancet.printLog(Level.E, TAG, "writeVersion: write version failed, info = " + e);
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->write: [writeVersion] " +
                "currentPos = " + getCurrentPosition());
        seek2NewPosition(initPos);
        return true;
    }

    /**
     * @brief read the Indicator status, which is an element of protocol.
     * @return the indicator result: 1. true: include valid events; 2. false: no valid.
     */
    private boolean readIndicatorStatus() {
        if (byteBufferInstance == null) {
            return false;
        }
        // A mapping shorter than 3 bytes has no indicator byte.
        if (byteBufferInstance.limit() < VERSION_LENGTH + INDICATOR_LENGTH) {
            return false;
        }
        boolean status = false;
        try {
            byte[] byteData = new byte[INDICATOR_LENGTH];
            byteBufferInstance.get(byteData, 0, INDICATOR_LENGTH);
            status = EVENT_AVAILABLE.equals(new String(byteData));
        } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
            LogLancet.printLog(Level.E, TAG, "getStatus: info = " + e);
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->load: [readIndicatorStatus]" +
                " status = " + status);
        return status;
    }

    /**
     * @brief ByteBuffer implements a virtual buffer which index always starting from 0. This method will
     *        base on the specify new offset and modify the position in the ByteBuffer.
     * @param newPosition a new position
     * @return the original position.
     */
    private int seek2NewPosition(int newPosition) {
        if (byteBufferInstance == null) {
            return -1;
        }
        // Returns -1 without moving when there is no buffer or the position is negative. Otherwise
        // it returns the position before the move.
        if (newPosition < 0) {
            return -1;
        }
        int originalPos = byteBufferInstance.position();
        ((Buffer) byteBufferInstance).position(newPosition);
        return originalPos;
    }

    /**
     * @brief get the current position you're at;
     * @return the current position
     */
    private int getCurrentPosition() {
        if (byteBufferInstance == null) {
            return -1;
        }
        return byteBufferInstance.position();
    }

    private String sessionHeaderRightPad(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            // With no JSON this builds 13 blocks of ten '0's, 130 characters in all.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < SESSION_HEADER_LENGTH; i += RIGHT_PADDING_LENGTH) {
                builder.append(RIGHT_PADDING);
            }
            return builder.toString();
        }
        // The result is always at least 128 characters, and only the first 128 bytes are written.
        // For example, a 21-character JSON gets padding at i = 21, 31, ..., 121, which is 11
        // blocks, giving 131 characters. JSON longer than 128 is cut off.
        String strData = jsonObject.toString();
        int stringLen = Math.min(strData.length(), SESSION_HEADER_LENGTH);
        StringBuilder builder = new StringBuilder(strData);
        for (int i = stringLen; i < SESSION_HEADER_LENGTH; i += RIGHT_PADDING_LENGTH) {
            builder.append(RIGHT_PADDING);
        }
        return builder.toString();
    }

    /**
     * @brief read Json data completely in each position for reading.
     * @param maxReadLen the accept max length of data for reading
     * @return the Json data
     */
    @NonNull
    private JSONObject readJSONDataCompletely(int maxReadLen) {
        JSONObject emptyJson = new JSONObject();
        if (maxReadLen <= 0 || byteBufferInstance == null) {
            return emptyJson;
        }
        // Requires a full 128 bytes to remain even though a tracking header can be shorter. A
        // header that starts within the last 128 bytes of the mapping is not read.
        if (remainingSize() < maxReadLen) {
            return emptyJson;
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->read: [readJSONDataCompletely]" +
                " startPos = " + getCurrentPosition());
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < maxReadLen; ++i) {
                char character = (char) byteBufferInstance.get();
                builder.append(character);
                // The first '}' ends the object. The padding after the session header, or the data
                // after a tracking header, is never consumed, so the caller must seek to the next
                // fixed offset itself.
                if (character == '}') {
                    break;
                }
            }
            // On a parse error the empty object is returned, so optInt and optString fall back to
            // their defaults and the caller stops.
            emptyJson = new JSONObject(builder.toString());
        } catch (IndexOutOfBoundsException | JSONException e) {
            LogLancet.printLog(Level.E, TAG, "readJSONDataCompletely: info = " + e);
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->read: [readJSONDataCompletely]" +
                " endPos = " + getCurrentPosition() + ", JSON = " + emptyJson);
        return emptyJson;
    }

    /**
     * @brief parse the session header data in position.
     * @return the session header
     */
    @NonNull
    private JSONObject readSessionHeader() {
        seek2NewPosition(VERSION_LENGTH + INDICATOR_LENGTH);
        return readJSONDataCompletely(SESSION_HEADER_LENGTH);
    }

    /**
     * @brief parse the tracking header data in position.
     * @return the tracking header
     */
    @NonNull
    private JSONObject readTrackingHeader() {
        return readJSONDataCompletely(TRACKING_HEADER_LENGTH);
    }

    /**
     * @brief read the tracking data block by block, until the given length is consumed or the buffer
     * has no remaining space.
     * @param messageLength the length of the tracking data
     * @return the tracking data
     */
    @Nullable
    private String readTrackingData(int messageLength) {
        if (messageLength <= 0 || byteBufferInstance == null) {
            return null;
        }
        ByteArrayOutputStream builder = new ByteArrayOutputStream();
        int readLen = messageLength;
        byte[] dataBuffer = new byte[BLOCK_SIZE];
        // readLen drops by a whole block each round. With len = 5000 this reads 4096 bytes and
        // then 904, and readLen ends at -3192.
        while (remainingSize() > 0 && readLen > 0) {
            int length = Math.min(BLOCK_SIZE, readLen);
            readLen -= BLOCK_SIZE;
            try {
                byteBufferInstance.get(dataBuffer, 0, length);
                builder.write(dataBuffer, 0, length);
            } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
                LogLancet.printLog(Level.E, TAG, "readTrackingData: info = " + e);
            }
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->load: [readTrackingData]" +
                " messageLen = " + builder.size() + ", data = " + builder);
        return builder.toString();
    }

    /**
     * @brief rollback the session header only if write exception which means the data in the file is
     * mistake. It can guide the service to cover the mistake data when next store happened
     */
    private void rollbackSessionHeader(String sessionID) {
        writeSessionHeader(sessionID, true);
    }

    /**
     * @brief rewind the byte buffer, it could be used to cover the file.
     */
    private void rewindByteBufferPosition() {
        if (byteBufferInstance == null) {
            return;
        }
        ((Buffer) byteBufferInstance).rewind();
    }

    /**
     * @brief get remaining size, which means the left space of file.
     * @return the left space of file, or -1 when there is no buffer.
     */
    private int remainingSize() {
        if (byteBufferInstance != null) {
            return byteBufferInstance.remaining();
        } else {
            return -1;
        }
    }


    /**
     * @brief write the data and info, it includes Session Header, Tracking Header and Tacking Data. It's
     * core method which is responsible to write data to the file.
     * @param sessionID session ID
     * @param eventName event name
     * @param data the data of the event
     * @return the process result: 1. true: success; 2. false: failed.
     */
    private boolean writeDataAndInfoV1(String sessionID, String eventName, String data) {
        if (TextUtils.isEmpty(sessionID) || TextUtils.isEmpty(data) || TextUtils.isEmpty(eventName)) {
            return false;
        }
        if (byteBufferInstance == null) {
            return false;
        }
        // Only the data length is checked here; the header writers check their own space.
        if (remainingSize() < data.length()) {
            return false;
        }
        // The indicator is set to '1' before the first event of a layout.
        if (eventNum == 0) {
            writeIndicatorStatus(true);
        }
        String errorMessage;
        if (!writeSessionHeader(sessionID, false)) {
            errorMessage = "writeDataAndInfoV1: write the Session Header Failed";
        } else if (!writeTrackingHeader(eventName, data)) {
            errorMessage = "writeDataAndInfoV1: write the Tracking Header Failed";
        } else if (!writeTrackingData(data)) {
            errorMessage = "writeDataAndInfoV1: write Tracking Data Failed";
        } else {
            return true;
        }
        LogLancet.printLog(Level.E, TAG,errorMessage);
        return false;
    }

    /**
     * @brief write session header, it needs the session ID and event number in this ID. If it's roll
     * back, event number minus 1 else add 1;
     * @param sessionID session ID
     * @param rollBack whether this is roll back.
     * @return the process result: 1. true: success; 2. false: failed.
     */
    private boolean writeSessionHeader(String sessionID, boolean rollBack) {
        if (eventNum < 0 || TextUtils.isEmpty(sessionID)) {
            return false;
        }
        if (byteBufferInstance == null) {
            return false;
        }
        // The session header is rewritten in place at offset 3 on every store, so its num always
        // counts the events written after it.
        int initPos = seek2NewPosition(VERSION_LENGTH + INDICATOR_LENGTH);
        boolean writeSuccessfully = false;
        if (remainingSize() >= SESSION_HEADER_LENGTH) {
            JSONObject dataObj = new JSONObject();
            if (rollBack) {
                --eventNum;
            } else {
                ++eventNum;
            }
            try {
                dataObj.put(SESSION_STR, sessionID);
                dataObj.put(NUM_STR, eventNum);
                String data = sessionHeaderRightPad(dataObj);
                byteBufferInstance.put(data.getBytes(), 0, SESSION_HEADER_LENGTH);
                writeSuccessfully = true;
            } catch (JSONException | IndexOutOfBoundsException | BufferUnderflowException e) {
                LogLancet.printLog(Level.E, TAG, "writeSessionHeader: new json object failed");
            }
            LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->store: [writeSessionHeader]" +
                    " previousPos = " + initPos + ", currentPos = " + getCurrentPosition() + ", info =" +
                    " " + dataObj);
            // 3 is VERSION_LENGTH + INDICATOR_LENGTH. On the first store the position starts at 3,
            // so it is not restored and stays at 131, where the first tracking header must go. On
            // later stores it returns to the end of the last event.
            if (initPos > 3) {
                seek2NewPosition(initPos);
            }
        }
        return writeSuccessfully;
    }

    /**
     * @brief write tracking header, it includes the data length and its name.
     * @param eventName event name
     * @param data tracking data
     * @return the process result: 1. true: success; 2. false: failed.
     */
    private boolean writeTrackingHeader(String eventName, String data) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(eventName)) {
            return false;
        }
        if (byteBufferInstance == null) {
            return false;
        }
        if (remainingSize() < TRACKING_HEADER_LENGTH) {
            return false;
        }
        int previousPos = getCurrentPosition();
        boolean writeSuccessfully = false;
        JSONObject trackingHeader = new JSONObject();
        try {
            int dataSize = data.getBytes().length;
            int remainingSize = remainingSize();
            // len is capped by the space left before the header is written. For example, with 1000
            // bytes free and 1500 bytes of data, len is 1000.
            dataSize = Math.min(dataSize, remainingSize);
            trackingHeader.put(NAME_STR, eventName);
            trackingHeader.put(LENGTH_STR, dataSize);
            String headerData = trackingHeader.toString();
            // The tracking header is written unpadded. The data starts right after its closing
            // '}', which is exactly where the reader stops.
            byte[] headerBytes = headerData.getBytes();
            int maxLength = Math.min(TRACKING_HEADER_LENGTH, headerBytes.length);
            byteBufferInstance.put(headerBytes, 0, maxLength);
            writeSuccessfully = true;
        } catch (JSONException | IndexOutOfBoundsException | BufferUnderflowException e) {
            LogLancet.printLog(Level.E, TAG, "writeTrackingHeader: info = " + e);
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->store: [writeTrackingHeader]" +
                " previousPos = " + previousPos + ", currentPos = " + getCurrentPosition());
        return writeSuccessfully;
    }

    /**
     * @brief only be called when write tracking data into the file
     * @param data tracking data
     * @return the process result: 1. true: success; 2. false: failed.
     */
    private boolean writeTrackingData(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        if (byteBufferInstance == null) {
            return false;
        }
        byte[] dataBytes = data.getBytes();
        int dataSize = dataBytes.length;
        if (remainingSize() < dataSize) {
            return false;
        }
        boolean written = false;
        int initPos = getCurrentPosition();
        try {
            byteBufferInstance.put(dataBytes, 0, dataSize);
            written = true;
        } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
            LogLancet.printLog(Level.E, TAG, "writeTrackingData: info = " + e);
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->store: [writeTrackingData]" +
                " previousPos = " + initPos + ", currentPos = " + getCurrentPosition());
        return written;
    }

    /**
     * @brief set service status with changing the dynamic params, only USING_STATUS is applied.
     * @param statusType status type
     * @param setValue status value
     */
    private void setStatus(Status statusType, boolean setValue) {
        // VALID_STATUS is accepted but changes nothing.
        switch (statusType) {
            case VALID_STATUS:
                break;
            case USING_STATUS:
                isInUsing = setValue;
                break;
        }
    }

    /**
     * @brief check the version, then read the indicator and, if events are available, recover the
     *        event data of the session.
     * @param ver the version read from the file
     * @return the process status, true: process successfully; false: error, and then stop process.
     */
    private boolean try2RecoverEventData(String ver) {
        if (byteBufferInstance == null || fileChannelInstance == null) {
            markServiceInValid();
            return false;
        }
        // Anything other than exactly "01" stops recovery, and load then rewinds.
        if (TextUtils.isEmpty(ver) || !TextUtils.isDigitsOnly(ver)) {
            LogLancet.printLog(Level.E, TAG, "try2RecoverEventData: [fatal] the format" +
                    " of version is illegal");
            return false;
        }
        if (!VERSION_01.equals(ver)) {
            LogLancet.printLog(Level.D, TAG, "try2RecoverEventData: " + ver + "is not supported");
            return false;
        }
        // readIndicatorStatus reads at the current position, so this puts it on byte 2.
        seek2NewPosition(VERSION_LENGTH);
        boolean status = true;
        String info;

        status = status && readIndicatorStatus();
        info = "indicator available";
        if (status) {
            if (!readAndParseEventDataV1()) {
                status = false;
                info = "indicator unavailable";
            }
        } else {
            info = "indicator unavailable";
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->load: [try2RecoverEventData]" +
                " status = " + status + ", tips = " + info);
        return status;
    }

    /**
     * @brief read events in the file and converge them by the version.
     * @return true: events are available, false: it's empty, or loading failed.
     */
    private boolean readAndParseEventDataV1() {
        if (byteBufferInstance == null) {
            return false;
        }
        if (byteBufferInstance.limit() < VERSION_LENGTH + INDICATOR_LENGTH) {
            // no valid events in the mapped buffer
            return false;
        }
        JSONObject header = readSessionHeader();
        int eventNumber = header.optInt(NUM_STR, 0);
        String sessionID = header.optString(SESSION_STR, "");
        if (eventNumber <= 0 || TextUtils.isEmpty(sessionID)) {
            return false;
        }
        // The in-memory count takes the header's value before the events are checked, so later
        // stores continue numbering from it.
        eventNum = eventNumber;
        HashMap<String, String> eventData = new HashMap<>();
        // readSessionHeader stops at the first '}' inside the 128-byte slot, so this jumps to
        // offset 131, the first tracking header.
        seek2NewPosition(VERSION_LENGTH + INDICATOR_LENGTH + SESSION_HEADER_LENGTH);
        while (remainingSize() > 0 && eventNumber > 0) {
            JSONObject eventInfo = readTrackingHeader();
            int messageLength = eventInfo.optInt(LENGTH_STR, 0);
            String eventName = eventInfo.optString(NAME_STR, "");
            if (TextUtils.isEmpty(eventName) || messageLength <= 0 || remainingSize() <= 0) {
                break;
            }
            String messageData = readTrackingData(messageLength);
            if (messageData == null) {
                break;
            }
            --eventNumber;
            // Events are keyed by name, so a repeated name keeps only the last data.
            eventData.put(eventName, messageData);
        }
        // Fewer events than the header's count makes the whole recovery fail, and no partial
        // session is added.
        if (eventNumber > 0) {
            return false;
        }
        // On success the position is left after the last event, so the next store appends there.
        oneSessionEvents.put(sessionID, eventData);
        return true;
    }

    /**
     * @brief The file open and map instance are created at the beginning of load event data. All the
     *        status and dynamic params should be initialized at this time. Of course, there are two
     *        scenes which will skip the steps of loading data: 1. is in using, it means anti-lost
     *        service is writing data; 2. it's invalid, some params of the constructor is incorrect
     *        which makes the file unavailable. after the loading, it will judge whether the process
     *        is success, if fail, the buffer position is rewound so the latter writing covers it.
     * @return row data to be loaded.
     */
    @Override
    public HashMap<String, HashMap<String, String>> load() {
        // An empty path leaves the service invalid for good. While in use, load returns null
        // without touching the file.
        if (isInUsing || !isValid || TextUtils.isEmpty(filePath)) {
            isValid = isValid && !TextUtils.isEmpty(filePath);
            return null;
        }
        try {
            closeFileChannel();
            fileChannelInstance = new RandomAccessFile(filePath, "rw").getChannel();
            // A READ_WRITE mapping larger than the file grows the file to maxSize. A negative
            // maxSize throws IllegalArgumentException, which marks the service invalid.
            byteBufferInstance = fileChannelInstance.map(FileChannel.MapMode.READ_WRITE, 0, maxSize);
            if (byteBufferInstance == null) {
                markServiceInValid();
                LogLancet.printLog(Level.E, TAG, "load: create mapped byte buffer failed");
                return null;
            }
            byteBufferInstance.load();
            boolean status = try2RecoverEventData(readVersion());
            // Success marks the service in use, so store skips writing the version and appends
            // after the recovered events. Failure rewinds the buffer so the next store overwrites
            // from offset 0.
            if (status) {
                markServiceBusy();
            } else {
                markServiceIdle();
                rewindByteBufferPosition();
            }
        } catch (IllegalArgumentException | IOException e) {
            markServiceInValid();
            closeFileChannel();
            LogLancet.printLog(Level.E, TAG, "load: info = " + e);
        }
        // The same map instance is returned on every load, and sessions from earlier loads stay in
        // it.
        return oneSessionEvents;
    }

    private void closeFileChannel() {
        if (fileChannelInstance == null) {
            return;
        }
        try {
            fileChannelInstance.close();
        } catch (IOException e) {
            LogLancet.printLog(Level.E, TAG, "closeFileChannel: info = " + e);
        }
        fileChannelInstance = null;
    }

    /**
     * @brief store one event. The version is written into the file only when the service is called
     *        for the first time; afterwards the using state is held and the version is skipped.
     *        Then the session header, tracking header and tracking data are written. If writing
     *        fails, the position and the session header are rolled back.
     * @param sessionID session ID
     * @param eventName event name
     * @param data tracking data
     */
    @Override
    public void store(String sessionID, String eventName, String data) {
        if (TextUtils.isEmpty(sessionID) || TextUtils.isEmpty(data) || TextUtils.isEmpty(eventName)) {
            return;
        }
        // The version is written only when the service is not in use, that is after construction,
        // a failed load, a free, or a rollback to zero events.
        if (isFirstTime2Write()) {
            if (!writeVersion()) {
                return;
            }
            eventNum = 0;
            // The position must sit on the indicator byte before the first event;
            // writeIndicatorStatus and writeSessionHeader rely on this.
            seek2NewPosition(VERSION_LENGTH);
            setStatus(Status.USING_STATUS, true);
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->store: [writeData-Begin]" +
                " sessionID = " + sessionID + ", eventName = " + eventName + ", currentPos = " +
                getCurrentPosition() + ", dataSize = " + data.length());
        // This check comes after the first-time block, so the version has already been written and
        // the in-use flag set even when nothing else is stored.
        if (!VERSION_01.equals(version)) {
            LogLancet.printLog(Level.D, TAG, "store [" + version + "] is not supported, please check out the code");
            return;
        }
        boolean status = true;
        int initialPos = getCurrentPosition();
        int initialNum = eventNum;
        status = status && writeDataAndInfoV1(sessionID, eventName, data);
        if (!status) {
            // Returns to where this event began so the next store overwrites the partial bytes.
            // When the count was raised, the header is then rewritten with it lowered by one.
            seek2NewPosition(initialPos);
            if (eventNum > initialNum) {
                rollbackSessionHeader(sessionID);
            }
            // With no events left, the next store starts a fresh layout from offset 0.
            if (eventNum == 0) {
                markServiceIdle();
            }
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->store: [writeData-Ending]" +
                " status = " + ((status) ? "Successfully" : "Failed") + ", position = " + getCurrentPosition());
    }

    /**
     * @brief free the service, skip all the reading or writing processes.
     */
    @Override
    public void free() {
        if (byteBufferInstance == null) {
            return;
        }
        LogLancet.printLog(Level.D, TAG_LOG, "SimAntiLostServiceImpl->free:  [free] free anti-lost" +
                " service");
        // Setting the indicator to '0' makes the next load skip recovery. The rewind makes the
        // next store start from offset 0.
        markServiceIdle();
        writeIndicatorStatus(false);
        rewindByteBufferPosition();
    }

    /**
     * @brief clear files's content, including the version, status, three parts of data.
     */
    private void clearFileContents() {
        if ( byteBufferInstance == null || fileChannelInstance == null) {
            return;
        }
        try {
            if (fileChannelInstance.size() > 0) {
                fileChannelInstance.truncate(0);
            }
        } catch (IllegalArgumentException | IOException e) {
            LogLancet.printLog(Level.E, TAG, "clearFileContents: truncate file failed, info = " + e);
        }
    }

    /**
     * @brief get the status of anti-lost service, we can know whether service is available.
     * @param statusType status type
     * @return service status
     */
    @Override
    public boolean getServiceStatus(Status statusType) {
        switch (statusType) {
            case VALID_STATUS:
                return isValid;
            case USING_STATUS:
                return isInUsing;
            default:
                return false;
        }
    }

    // check if this write process has already done before
    private boolean isFirstTime2Write() {
        // Being in use, after a first store or a successful load, means the version and header are
        // already in place.
        return !isInUsing;
    }

    // File Path
    private final String filePath;
    // The max size of the anti-lose file
    private final int maxSize;

    // The flag which means whether the Anti-lost service is able to use
    private boolean isValid = true;

    // The flag which means whether the Anti-lost service is in using.
    private boolean isInUsing = false;

    private FileChannel fileChannelInstance = null;

    private MappedByteBuffer byteBufferInstance = null;

    /**
     * Session ID mapped to event name mapped to data, filled only by a successful recovery.
     */
    private final HashMap<String, HashMap<String, String>> oneSessionEvents = new HashMap<>();

    /**
     * Mirrors num in the session header; 0 means no event in the current layout.
     */
    private int eventNum = 0;

    private final String version;

    private static final String TAG = "SimAntiLostServiceImpl";

    private static final String VERSION_01 = "01";

    private static final int VERSION_LENGTH = 2;
    private static final int INDICATOR_LENGTH = 1;
    private static final int SESSION_HEADER_LENGTH = 128;
    private static final int TRACKING_HEADER_LENGTH = 128;

    /**
     * The padding is appended in 10-character blocks, so the padded string may run past 128
     * characters.
     */
    private static final String RIGHT_PADDING = "0000000000";
    private static final int RIGHT_PADDING_LENGTH = RIGHT_PADDING.length();

    private static final String EVENT_AVAILABLE = "1";
    private static final String EVENT_UNAVAILABLE = "0";

    private static final String NUM_STR = "num";
    private static final String SESSION_STR = "sid";
    private static final String NAME_STR = "name";
    private static final String LENGTH_STR = "len";

    private static final String TAG_LOG = "SimEventsConverge";

    /**
     * The chunk size for reading tracking data.
     */
    private static final int BLOCK_SIZE = 4096;
}
