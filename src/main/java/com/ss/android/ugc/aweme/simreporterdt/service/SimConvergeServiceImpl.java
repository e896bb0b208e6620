/*
 * Gathers event values per session in memory as session ID to (event name to value) and hands each
 * session's gathered map out once, optionally mirroring values to disk through a pool of anti-lost
 * services. write records a value and, for VIDEO_REQUEST while the write-last setting is off, also
 * stores it through a service bound to the session. read(sessionID) takes one session directly,
 * while read() drains sessions from the mLastCachedSessionIDs queue in order. Sessions enter that
 * queue when newer VIDEO_REQUEST sessions push them out, when a value arrives after the session
 * was read, through driveOut, or from data reloaded in newInstance. saveLeftOver stores values not
 * yet on disk, and both reads free the session's bound service.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.util.LimitSizeLinkedHashMap;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SimConvergeServiceImpl implements ISimConvergeService {

  /**
   * Size limit handed to each of the four LimitSizeLinkedHashMap hubs below.
   */
  private static final int MAX_CAPACITY = 20; // 存放会话的最大容量
  private static final String TAG = "SimConvergeServiceImpl";
  /**
   * Holds VIDEO_REQUEST session IDs in arrival order; entries leave when read(sessionID) takes the
   * session or when cherryPickNoStopEvent moves the oldest into the read queue.
   */
  private final LinkedList<String> mNoStopEventRecords = new LinkedList<>(); // 未停止事件的记录
  /**
   * Read queue consumed from its head by read(); remaining() reports its size.
   */
  private final LinkedList<String> mLastCachedSessionIDs = new LinkedList<>(); // 支持按先后顺序加入SessionID

  /**
   * One service per data directory, added in newInstance; list position equals directory index.
   * Empty when newInstance got an empty base dir, so nothing is then stored.
   */
  private final List<ISimAntiLostService> mSimAntiLostServices = new LinkedList<>();

  /**
   * Maps a session to its service's position in mSimAntiLostServices; both reads drop the entry.
   */
  private final LimitSizeLinkedHashMap<String, Integer> mSessionID2IndexHub = new LimitSizeLinkedHashMap<>(MAX_CAPACITY);
  private final LimitSizeLinkedHashMap<String, HashMap<String, String>> mEventDataSetHub = new LimitSizeLinkedHashMap<>(MAX_CAPACITY);
  /**
   * Keyed by "sessionID_eventName"; marks values saveLeftOver has already stored so repeated calls
   * do not store them twice.
   */
  private final LimitSizeLinkedHashMap<String, Boolean> mSaveStatus = new LimitSizeLinkedHashMap<>(MAX_CAPACITY);
  /**
   * True once read(sessionID) has taken the session; a later write for it queues the new data for
   * read().
   */
  private final LimitSizeLinkedHashMap<String, Boolean> mSendStatus = new LimitSizeLinkedHashMap<>(MAX_CAPACITY);

  // 通过LogLancet输出debug日志
  public static int logD(String tag, String msg) {
    return LogLancet.printLog(Level.D, tag, msg);
  }

  // 检查该事件是否需要借助AntiLostService来做备份
  private boolean checkIfNeedAntiLostService(EventName eventName) {
    return checkIfNeedAntiLostService(eventName.name());
  }

  /**
   * True only for VIDEO_REQUEST and only while write-last is off; with it on, write stores nothing
   * immediately and saveLeftOver handles every event.
   */
  private boolean checkIfNeedAntiLostService(String eventName) {
    if (PlayerSettingCenter.INSTANCE.getEnableAntiLostWriteLast() == true){
      // 开启最后再写入磁盘时，这里不做即时备份
      return false;
    }

    return EventName.VIDEO_REQUEST.name().equals(eventName);
  }

  // 主要是供检查最后存磁盘的时候用
  private boolean checkIfUsedAntiLostService(String eventName) {
    return checkIfNeedAntiLostService(eventName);
  }

  /**
   * Linear scan of the read queue; an empty ID never counts as queued.
   */
  private boolean checkIfInList(String sessionID) {
    if (TextUtils.isEmpty(sessionID)) {
      return false;
    }

    for(int i = 0; i < mLastCachedSessionIDs.size(); ++i) {
      String item = mLastCachedSessionIDs.get(i);
      if (TextUtils.equals(sessionID, item)) {
        return true;
      }
    }
    return false;
  }

  // 每次收到事件插入时，把超出步长的未停止事件记录移入待读取队列
  private void cherryPickNoStopEvent(int stepSize) {
    int length = mNoStopEventRecords.size();
    if (stepSize <= 0 || length <= stepSize) {
      return;
    }

    while (length > stepSize) {
      String sessionID = mNoStopEventRecords.getFirst();
      if (!TextUtils.isEmpty(sessionID)) {
        mNoStopEventRecords.remove(0);
        mLastCachedSessionIDs.addLast(sessionID);
      }
      --length;
    }
  }

  /**
   * Picks the first service that reports valid and not in use, or -1 when none does.
   */
  private int getSimAntiLostServiceAvailableIndex() {
    for (int i = 0; i < mSimAntiLostServices.size(); ++i) {
      ISimAntiLostService item = mSimAntiLostServices.get(i);
      if (item != null &&
              item.getServiceStatus(ISimAntiLostService.Status.VALID_STATUS) &&
              !item.getServiceStatus(ISimAntiLostService.Status.USING_STATUS)) {
       return i;
      }
    }
    return -1;
  }

  /**
   * Out-of-range positions, including -1, give null.
   */
  private ISimAntiLostService getAvailableSimAntiLostService(int availableIndex) {
    if (availableIndex >= 0 && availableIndex < mSimAntiLostServices.size()) {
      return mSimAntiLostServices.get(availableIndex);
    } else {
      return null;
    }
  }

  /**
   * Null when the session was never bound or its stored position falls outside the list.
   */
  private ISimAntiLostService getSimAntiLostService(String sessionID) {
    if (TextUtils.isEmpty(sessionID))  {
      return null;
    }

    int index = getIndexViaSessionID(sessionID);
    if (index >= 0 && index < mSimAntiLostServices.size()) {
      ISimAntiLostService item = mSimAntiLostServices.get(index);
      return item;
    } else {
      return null;
    }
  }

  /**
   * Only VIDEO_REQUEST sessions become records for cherryPickNoStopEvent to age out.
   */
  private void setRecord(EventName eventName, String sessionID) {
    if (eventName == EventName.VIDEO_REQUEST && !TextUtils.isEmpty(sessionID)) {
      mNoStopEventRecords.addLast(sessionID);
    }
  }

  private void setSaveStatus(String id, boolean status) {
    if (TextUtils.isEmpty(id)) {
      return;
    }

    mSaveStatus.put(id, status);
  }

  /**
   * False for an empty or unknown id and for a null stored value.
   */
  private boolean getSaveStatus(String id) {
    boolean saveStatus = false;
    if (!TextUtils.isEmpty(id) && mSaveStatus.containsKey(id)) {
      Boolean status = mSaveStatus.get(id);
      saveStatus = status != null && status;
    }

    return saveStatus;
  }

  /**
   * -1 when the session is empty or unbound.
   */
  private int getIndexViaSessionID(String sessionID) {
    int index = -1;
    if (!TextUtils.isEmpty(sessionID) && mSessionID2IndexHub.containsKey(sessionID)) {
      Integer value = mSessionID2IndexHub.get(sessionID);
      if (value != null) {
        index  = value.intValue();
      }
    }

    return index;
  }

  /**
   * Ignores negative positions, so a failed lookup never binds a session.
   */
  private void setIndexWithSessionID(String sessionID, int index) {
    if (TextUtils.isEmpty(sessionID) || index < 0) {
      return;
    }

    mSessionID2IndexHub.put(sessionID, index);
  }

  private HashMap<String, String> getEventDataSet(String sessionID)  {
    if (TextUtils.isEmpty(sessionID)) {
      return null;
    }

    if(!mEventDataSetHub.containsKey(sessionID)) {
      return null;
    }

    HashMap<String, String> value = mEventDataSetHub.get(sessionID);
    return value;
  }

  private void setEventDataSet(String sessionID, HashMap<String, String> dataset) {
    if (TextUtils.isEmpty(sessionID) || dataset == null) {
      return;
    }

    mEventDataSetHub.put(sessionID, dataset);
  }

  private void removeEventDataSet(String sessionID)  {
    if (TextUtils.isEmpty(sessionID) ||
        !mEventDataSetHub.containsKey(sessionID)) {
      return;
    }

    mEventDataSetHub.remove(sessionID);
  }

  /**
   * Creates the session's map on its first value; a later value for the same name replaces the
   * earlier one. Empty session, name or value is dropped.
   */
  private void sendEventDataSet2Hub(String sessionID, String name, String value)  {
    if (TextUtils.isEmpty(sessionID) || TextUtils.isEmpty(name) ||
            TextUtils.isEmpty(value)) {
      return;
    }

    HashMap<String, String> dataset = getEventDataSet(sessionID);
    if(dataset == null){
      dataset = new HashMap<>();
      setEventDataSet(sessionID, dataset);
      logD("SimEventsConverge",
              "SimConvergeServiceImpl->write: [FirstTime2HashMap] sessionID = " + sessionID +
                      ", name = " + name);
    }

    dataset.put(name, value);
  }

  /**
   * Binds the session to the first free service; when none is free it returns null and leaves the
   * session unbound.
   */
  private ISimAntiLostService try2GetAnAvailableSimAntiLostService(String sessionID)  {
    int availableIndex = getSimAntiLostServiceAvailableIndex();
    ISimAntiLostService simAntiLostService =
            getAvailableSimAntiLostService(availableIndex);
    if (simAntiLostService  ==  null) {
      logD("SimEventsConverge",
              "SimConvergeServiceImpl->write: [fatal] can not find an available anti-lost service");
      return null;
    }

    setIndexWithSessionID(sessionID, availableIndex);
    logD("SimEventsConverge",
            "SimConvergeServiceImpl->write: [FirstTime2Mem] sessionID = " + sessionID +
                    ", available index = " + availableIndex);

    return  simAntiLostService;
  }

  // 在Activity生命周期结束之后可能存在一些还没收到VideoPlayFailed或Quality的会话卡在那里，这里保底处理
  @Override
  public void driveOut(){
    logD("SimEventsConverge",
            "SimConvergeServiceImpl->driveOut: [driveOut] start to driveOut leftover");
    for (String sessionID: mEventDataSetHub.keySet()) {
      if (TextUtils.isEmpty(sessionID) || checkIfInList(sessionID)) {
        continue;
      }

      mLastCachedSessionIDs.addLast(sessionID);
    }
  }

  @Override
  public void saveLeftOver() {
    logD("SimEventsConverge",
            "SimConvergeServiceImpl->saveLeftOver: [save] start to save leftover data");
    for (String sessionID: mEventDataSetHub.keySet()) {
      ISimAntiLostService simAntiLostService = getSimAntiLostService(sessionID);
      // With write-last off, only sessions bound in write have a service here; the rest are
      // skipped.
      if (simAntiLostService == null && PlayerSettingCenter.INSTANCE.getEnableAntiLostWriteLast()) {
        // 最后才存磁盘时还没有分配AntiLostService，需要去申请一个去用
        simAntiLostService = try2GetAnAvailableSimAntiLostService(sessionID);
      }

      if (simAntiLostService == null ||
         !simAntiLostService.getServiceStatus(ISimAntiLostService.Status.VALID_STATUS)) {
         continue;
      }

      // 注意过滤空数据的情况
      HashMap<String, String> dataset = getEventDataSet(sessionID);
      if (dataset == null || dataset.isEmpty()) {
        continue;
      }

      for(String name : dataset.keySet()) {
        // 过滤已经存盘的记录
        if (checkIfUsedAntiLostService(name)) {
          continue;
        }

        String value = dataset.get(name);
        if (value == null || value.isEmpty()) {
          continue;
        }

        // 检查该键值是否已经备份过
        String id = sessionID + "_" + name;
        if (getSaveStatus(id)) {
          continue;
        }

        setSaveStatus(id, true);
        simAntiLostService.store(sessionID, name, value);
      }
    }
  }
  
  /**
   * write accepts only these four event names and drops any other.
   */
  private boolean checkLegalityOfEventName(EventName eventName) {
    switch(eventName) {
      case VIDEO_PLAY_FAILED:
      case VIDEO_REQUEST_RESPONSE:
      case VIDEO_PLAY_QUALITY:
      case VIDEO_REQUEST:
        return true;
      default:
        return false;
    }
  }

  private void setSendStatus(String sessionID, boolean status) {
    if (TextUtils.isEmpty(sessionID)) {
      return;
    }

    mSendStatus.put(sessionID, status);
  }

  /**
   * False for an empty or unknown session and for a null stored value.
   */
  private boolean getSendStatus(String sessionID) {
    boolean saveStatus = false;
    if (!TextUtils.isEmpty(sessionID) && mSendStatus.containsKey(sessionID)) {
      Boolean status = mSendStatus.get(sessionID);
      saveStatus = status != null && status;
    }

    return saveStatus;
  }

  /**
   * Removes the first matching record only.
   */
  private void removeRecord(String sessionID) {
    if (TextUtils.isEmpty(sessionID) || !mNoStopEventRecords.contains(sessionID))  {
      return;
    }

    mNoStopEventRecords.remove(sessionID);
  }

  // 可以理解为对于VideoPlayFailed/Quality事件的插入
  @Override
  public void write(EventName eventName, String sessionID, String value) {
    if (!checkLegalityOfEventName(eventName)) {
      return;
    }

    if (TextUtils.isEmpty(sessionID) || TextUtils.isEmpty(value)) {
      return;
    }

    // 第一步操作
    cherryPickNoStopEvent(2);
    setRecord(eventName, sessionID);

    // 第二步操作
    sendEventDataSet2Hub(sessionID, eventName.name(), value);

    // 第二点五步操作
    if (getSendStatus(sessionID) && !checkIfInList(sessionID)) {
      mLastCachedSessionIDs.addLast(sessionID);
    }

    // 第三步操作
    if (!checkIfNeedAntiLostService(eventName)) {
      return;
    }

    // Reuses the session's bound service, otherwise binds a free one.
    ISimAntiLostService simAntiLostService = getSimAntiLostService(sessionID);
    if (simAntiLostService == null) {
      simAntiLostService = try2GetAnAvailableSimAntiLostService(sessionID);
    }

    if (simAntiLostService == null) {
      return;
    }

    simAntiLostService.store(sessionID, eventName.name(), value);
  }

  @Override
  public int remaining() {
    return mLastCachedSessionIDs.size();
  }

  @Override
  public HashMap<String, String> read() {
    if (mLastCachedSessionIDs.isEmpty()) {
      return null;
    }

    String sessionID = mLastCachedSessionIDs.getFirst();
    mLastCachedSessionIDs.remove(0);

    HashMap<String, String> dataset = getEventDataSet(sessionID);
    ISimAntiLostService simAntiLostService = getSimAntiLostService(sessionID);
    if (simAntiLostService != null) {
      simAntiLostService.free();
    }
    mSessionID2IndexHub.remove(sessionID);

    removeEventDataSet(sessionID);
    logD("SimEventsConverge",
            "SimConvergeServiceImpl->read:  [api-2] sessionID = " + sessionID +
                    ", the number of events = " + (dataset != null ? dataset.size() : -1));

    return dataset;
  }

  // 可以理解为对于VideoPlayFailed/Quality事件的读取
  @Override
  public HashMap<String, String> read(String sessionID) {
    if (TextUtils.isEmpty(sessionID)) {
      return null;
    }

    HashMap<String, String> dataset = getEventDataSet(sessionID);
    if (dataset == null) {
      return null;
    }

    removeRecord(sessionID);
    removeEventDataSet(sessionID);
    setSendStatus(sessionID, true);

    ISimAntiLostService simAntiLostService = getSimAntiLostService(sessionID);
    if (simAntiLostService != null) {
      simAntiLostService.free();
    }
    mSessionID2IndexHub.remove(sessionID);

    logD("SimEventsConverge",
            "SimConvergeServiceImpl->read:  [api-1] sessionID = " + sessionID + ", the number of events = " + dataset.size());

    return dataset;
  }

  /**
   * An empty base dir yields a service without backing services. Otherwise oneFileMaxSize is
   * clamped to 5120..307200 and dataSetNum to 2..32 (40 becomes 32; 1000 bytes becomes 5120).
   * baseDir is joined directly to the directory name, so it needs a trailing separator.
   */
  public static ISimConvergeService newInstance(String baseDir,
                                                int dataSetNum,
                                                int oneFileMaxSize,
                                                String symbol) {
    SimConvergeServiceImpl service = new SimConvergeServiceImpl();
    if (TextUtils.isEmpty(baseDir)) {
      return service;
    }

    oneFileMaxSize = Math.min(Math.max(5 * 1024, oneFileMaxSize), 300 * 1024);
    dataSetNum = Math.min(Math.max(2, dataSetNum), 32);

    for (int index = 0; index < dataSetNum; ++index) {
      String dirPath = baseDir + "play_session_events_data_" + index;
      ISimAntiLostService simAntiLostService =
              new SimAntiLostServiceImpl(dirPath, oneFileMaxSize, symbol);
      // Reloads data stored in that directory earlier: its sessions join the hub and the read
      // queue, and the service is added whether or not anything loaded.
      HashMap<String, HashMap<String, String>> lastDataSet = simAntiLostService.load();
      if (lastDataSet != null && !lastDataSet.isEmpty()) {
        Set<String> sessionIDs = lastDataSet.keySet();
        service.mEventDataSetHub.putAll(lastDataSet);
        service.mLastCachedSessionIDs.addAll(sessionIDs);

        // 只用第一个SessionID关联该文件夹的索引
        for(String item : sessionIDs) {
          service.setIndexWithSessionID(item, index);
          break;
        }

        logD("SimEventsConverge",
                "SimConvergeServiceImpl->newInstance: [Load Cached Data Done] sessionID = " + Arrays.toString(lastDataSet.keySet().toArray()));
      }
      service.mSimAntiLostServices.add(simAntiLostService);
    }

    logD("SimEventsConverge",
            "SimConvergeServiceImpl->newInstance: [Finally] the number of last all cached events: " + service.mLastCachedSessionIDs.size());
    return service;
  }
}
