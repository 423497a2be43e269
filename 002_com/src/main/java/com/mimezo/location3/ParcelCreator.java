package com.mimezo.location3;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;
import com.mimezo.common.ConnectionResult2;
import com.mimezo.common.Feature;
import com.mimezo.internal.AccountInfo;
import com.mimezo.internal.ClientConfig2;
import com.mimezo.internal.Config;
import com.mimezo.internal.FeatureEntry;
import com.mimezo.internal.FeatureList;
import com.mimezo.internal.FeatureResponse;
import com.mimezo.internal.Options;
import com.mimezo.internal.Request;
import com.mimezo.internal.VersionInfo;
import com.mimezo.search2.SearchDocument;
import com.mimezo.search2.SessionKey;
import com.mimezo.support.ParcelReader;
import com.mimezo.support.ParcelWriter;
import com.mimezo.progress.ExpandSavedState;

import java.util.ArrayList;

// One creator shared by several parcelable types; the type selects which one is read.
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

  public ParcelCreator(int type) {
    this.type = type;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (type) {
      case 0 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int version = 1;
          ConnectionInfo connectionInfo = null;
          IBinder session = null;
          IBinder authCode = null;
          PendingIntent authIntent = null;
          IBinder megabox = null;
          String hmsSession = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          version = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          connectionInfo = ParcelReader.createParcelable(parcel, moved, ConnectionInfo.CREATOR);;
      }
      case '\u0003' -> {
          session = ParcelReader.readIBinder(parcel, moved);;
      }
      case '\u0004' -> {
          authIntent = ParcelReader.createParcelable(parcel, moved, PendingIntent.CREATOR);;
      }
      case '\u0005' -> {
          authCode = ParcelReader.readIBinder(parcel, moved);;
      }
      case '\u0006' -> {
          megabox = ParcelReader.readIBinder(parcel, moved);;
      }
      case '\b' -> {
          hmsSession = ParcelReader.createString(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new ConnectionResponse(version, connectionInfo, session, authCode, authIntent, megabox, hmsSession);
      }
      case 1 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int version = 0;
          String dastracking = null;
          String reqId = null;
          String lang = null;
          ArrayList features = null;
          AuthDetails requestedScopes = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          version = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0003' -> {
          dastracking = ParcelReader.createString(parcel, moved);;
      }
      case '\u0004' -> {
          reqId = ParcelReader.createString(parcel, moved);;
      }
      case '\u0006' -> {
          lang = ParcelReader.createString(parcel, moved);;
      }
      case '\u0007' -> {
          requestedScopes = ParcelReader.createParcelable(parcel, moved, AuthDetails.CREATOR);;
      }
      case '\b' -> {
          features = ParcelReader.createTypedList(parcel, moved, Feature.CREATOR);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new AuthDetails(version, dastracking, reqId, lang, features, requestedScopes);
      }
      case 2 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          Status status = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          status = ParcelReader.createParcelable(parcel, moved, Status.CREATOR);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new StatusResponse(status);
      }
      case 3 -> {
          return new ExpandSavedState(parcel);
      }
      case 4 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int code = 0;
          int downloadThreshold = 0;
          PendingIntent reason = null;
          String message = null;
          Integer apiCode = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          code = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          downloadThreshold = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0003' -> {
          reason = ParcelReader.createParcelable(parcel, moved, PendingIntent.CREATOR);;
      }
      case '\u0004' -> {
          message = ParcelReader.createString(parcel, moved);;
      }
      case '\u0005' -> {
          // Optional integer: a zero-sized field means no value.
          int moved0 = ParcelReader.readSize(parcel, moved);
          if (moved0 == 0) {
            apiCode = null;
          } else {
            ParcelReader.checkSize(parcel, moved0, 4);
            apiCode = Integer.valueOf(parcel.readInt());
          };
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new ConnectionResult2(code, downloadThreshold, reason, message, apiCode);
      }
      case 5 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int code = 0;
          boolean canAutoStart = false;
          long minutes = -1;
          String triggerType = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          triggerType = ParcelReader.createString(parcel, moved);;
      }
      case '\u0002' -> {
          code = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0003' -> {
          minutes = ParcelReader.readLong(parcel, moved);;
      }
      case '\u0004' -> {
          canAutoStart = ParcelReader.readBoolean(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new Feature(triggerType, code, minutes, canAutoStart);
      }
      case 6 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int interval = 0;
          String length = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          interval = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          length = ParcelReader.createString(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new Scope(interval, length);
      }
      case 7 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int code = 0;
          ConnectionResult2 connectionResult = null;
          PendingIntent hushedAt = null;
          String eventName = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          code = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          eventName = ParcelReader.createString(parcel, moved);;
      }
      case '\u0003' -> {
          hushedAt = ParcelReader.createParcelable(parcel, moved, PendingIntent.CREATOR);;
      }
      case '\u0004' -> {
          connectionResult = ParcelReader.createParcelable(parcel, moved, ConnectionResult2.CREATOR);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new Status(code, eventName, hushedAt, connectionResult);
      }
      case 8 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          java.lang.String query = null;
          java.lang.String source = null;
          java.lang.String lang = null;
          java.lang.String id = null;
          SessionKey locale = null;
          java.lang.String packageName1 = null;
          android.os.Bundle metadata = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          query = ParcelReader.createString(parcel, moved);;
      }
      case '\u0002' -> {
          source = ParcelReader.createString(parcel, moved);;
      }
      case '\u0003' -> {
          lang = ParcelReader.createString(parcel, moved);;
      }
      case '\u0004' -> {
          id = ParcelReader.createString(parcel, moved);;
      }
      case '\u0005' -> {
          locale = ParcelReader.createParcelable(parcel, moved, SessionKey.CREATOR);;
      }
      case '\u0006' -> {
          packageName1 = ParcelReader.createString(parcel, moved);;
      }
      case '\u0007' -> {
          metadata = ParcelReader.createBundle(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new SearchDocument(query, source, lang, id, locale, packageName1, metadata);
      }
      case 9 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int sessionId = 0;
          boolean encrypted = false;
          boolean needsGmsCore = false;
          String packageString = null;
          java.lang.String component = null;
          byte[] content = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          sessionId = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          encrypted = ParcelReader.readBoolean(parcel, moved);;
      }
      case '\u0003' -> {
          packageString = ParcelReader.createString(parcel, moved);;
      }
      case '\u0004' -> {
          component = ParcelReader.createString(parcel, moved);;
      }
      case '\u0005' -> {
          content = ParcelReader.createByteArray(parcel, moved);;
      }
      case '\u0006' -> {
          needsGmsCore = ParcelReader.readBoolean(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new SessionKey(sessionId, encrypted, packageString, component, content, needsGmsCore);
      }
      case 10 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          java.lang.String[] columns = null;
          android.database.CursorWindow[] cursorWindows = null;
          Bundle metadata = null;
          int statusCode = 0;
          int windowsLength = 0;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          columns = ParcelReader.createStringArray(parcel, moved);;
      }
      case '\u0002' -> {
          cursorWindows = ParcelReader.createTypedArray(parcel, moved, CursorWindow.CREATOR);;
      }
      case '\u0003' -> {
          statusCode = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0004' -> {
          metadata = ParcelReader.createBundle(parcel, moved);;
      }
      case '\u03e8' -> {
          windowsLength = ParcelReader.readInt(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          DataHolder holder = new DataHolder(windowsLength, columns, cursorWindows, statusCode, metadata);
          // Map each column name to its index.
          Bundle columnIndicesBundle = new Bundle();
          for (int j=0; j<holder.b.length; j++) {
              columnIndicesBundle.putInt(holder.b[j], j);
          }
          holder.c = columnIndicesBundle;
          CursorWindow[] cur = holder.d;
          holder.g = new int[cur.length];

          // Record the first row offset of every cursor window.
          int numRows = 0;
          for (int i=0; i<cur.length; i++) {
              holder.g[i] = numRows;
              numRows += cur[i].getNumRows() - (numRows - cur[i].getStartPosition());
          }
          return holder;
      }
      case 11 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int configVersion = 0;
          String alternativeVersion = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          configVersion = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          alternativeVersion = ParcelReader.createString(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new VersionInfo(configVersion, alternativeVersion);
      }
      case 12 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int apiVersion = 0;
          ArrayList features = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          apiVersion = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          features = ParcelReader.createTypedList(parcel, moved, FeatureEntry.CREATOR);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new FeatureList(apiVersion, features);
      }
      case 13 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int builtAppEntitlementToken = -1;
          int code = 0;
          int version = 0;
          int version0 = 0;
          int buildVersion = 0;
          String connectClientPort = null;
          String contentProgress = null;
          long contentPending = 0;
          long contentHasEntitlement = 0;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          code = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          version = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0003' -> {
          version0 = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0004' -> {
          contentPending = ParcelReader.readLong(parcel, moved);;
      }
      case '\u0005' -> {
          contentHasEntitlement = ParcelReader.readLong(parcel, moved);;
      }
      case '\u0006' -> {
          connectClientPort = ParcelReader.createString(parcel, moved);;
      }
      case '\u0007' -> {
          contentProgress = ParcelReader.createString(parcel, moved);;
      }
      case '\b' -> {
          buildVersion = ParcelReader.readInt(parcel, moved);;
      }
      case '\t' -> {
          builtAppEntitlementToken = ParcelReader.readInt(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new FeatureEntry(code, version, version0, contentPending, contentHasEntitlement, connectClientPort, contentProgress, buildVersion, builtAppEntitlementToken);
      }
      case 14 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int version = 0;
          Account account = null;
          int gravity = 0;
          GoogleSignInAccount wrappedGmsCoreAccount = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          version = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          account = ParcelReader.createParcelable(parcel, moved, android.accounts.Account.CREATOR);;
      }
      case '\u0003' -> {
          gravity = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0004' -> {
          wrappedGmsCoreAccount = ParcelReader.createParcelable(parcel, moved, GoogleSignInAccount.CREATOR);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new AccountInfo(version, account, gravity, wrappedGmsCoreAccount);
      }
      case 15 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int version = 0;
          IBinder callback = null;
          ConnectionResult2 connectionResult = null;
          boolean continuous = false;
          boolean gpsCoordinates = false;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          version = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          callback = ParcelReader.readIBinder(parcel, moved);;
      }
      case '\u0003' -> {
          connectionResult = ParcelReader.createParcelable(parcel, moved, ConnectionResult2.CREATOR);;
      }
      case '\u0004' -> {
          continuous = ParcelReader.readBoolean(parcel, moved);;
      }
      case '\u0005' -> {
          gpsCoordinates = ParcelReader.readBoolean(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new ClientConfig2(version, callback, connectionResult, continuous, gpsCoordinates);
      }
      case 16 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          int version = 0;
          int accountType = 0;
          int gpsRequestType = 0;
          boolean enabled = false;
          boolean enableDatum = false;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          version = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          enabled = ParcelReader.readBoolean(parcel, moved);;
      }
      case '\u0003' -> {
          enableDatum = ParcelReader.readBoolean(parcel, moved);;
      }
      case '\u0004' -> {
          accountType = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0005' -> {
          gpsRequestType = ParcelReader.readInt(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new Options(version, accountType, gpsRequestType, enabled, enableDatum);
      }
      case 17 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          Bundle bundle = null;
          Config config = null;
          int version = 0;
          Feature[] features = null;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          bundle = ParcelReader.createBundle(parcel, moved);;
      }
      case '\u0002' -> {
          features = ParcelReader.createTypedArray(parcel, moved, Feature.CREATOR);;
      }
      case '\u0003' -> {
          version = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0004' -> {
          config = ParcelReader.createParcelable(parcel, moved, Config.CREATOR);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          FeatureResponse resp = new FeatureResponse();
          resp.extras = bundle;
          resp.features = features;
          resp.version = version;
          resp.config = config;
          return resp;
      }
      case 18 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          Options options = null;
          int[] firstCodes = null;
          int[] secondCodes = null;
          boolean enabled = false;
          boolean connectionID = false;
          int count = 0;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          options = ParcelReader.createParcelable(parcel, moved, Options.CREATOR);;
      }
      case '\u0002' -> {
          connectionID = ParcelReader.readBoolean(parcel, moved);;
      }
      case '\u0003' -> {
          enabled = ParcelReader.readBoolean(parcel, moved);;
      }
      case '\u0004' -> {
          firstCodes = ParcelReader.createIntArray(parcel, moved);;
      }
      case '\u0005' -> {
          count = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0006' -> {
          secondCodes = ParcelReader.createIntArray(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new Config(options, connectionID, enabled, firstCodes, count, secondCodes);
      }
      case 19 -> {
          int end = ParcelReader.validateObjectHeader(parcel);
          Bundle extras = new Bundle();
          Scope[] filterTopicsFromNetworkRequest = Request.defaultScopes;
          Feature[] start = Request.defaultFeatures;
          String token = null;
          IBinder callback = null;
          Account account = null;
          String additionalParams = null;
          int maxVersion = 0;
          int minVersion = 0;
          int versionCode = 0;
          boolean includeAuth = false;
          int sessionType = 0;
          boolean requiresTrustAgent = false;
          Feature[] clientFeatures = start;
          while (parcel.dataPosition() < end) {
    int moved = parcel.readInt();
    switch (((char)moved)) {
      case '\u0001' -> {
          versionCode = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0002' -> {
          minVersion = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0003' -> {
          maxVersion = ParcelReader.readInt(parcel, moved);;
      }
      case '\u0004' -> {
          token = ParcelReader.createString(parcel, moved);;
      }
      case '\u0005' -> {
          callback = ParcelReader.readIBinder(parcel, moved);;
      }
      case '\u0006' -> {
          filterTopicsFromNetworkRequest = ParcelReader.createTypedArray(parcel, moved, Scope.CREATOR);;
      }
      case '\u0007' -> {
          extras = ParcelReader.createBundle(parcel, moved);;
      }
      case '\b' -> {
          account = ParcelReader.createParcelable(parcel, moved, android.accounts.Account.CREATOR);;
      }
      case '\n' -> {
          start = ParcelReader.createTypedArray(parcel, moved, Feature.CREATOR);;
      }
      case '\u000b' -> {
          clientFeatures = ParcelReader.createTypedArray(parcel, moved, Feature.CREATOR);;
      }
      case '\f' -> {
          includeAuth = ParcelReader.readBoolean(parcel, moved);;
      }
      case '\r' -> {
          sessionType = ParcelReader.readInt(parcel, moved);;
      }
      case '\u000e' -> {
          requiresTrustAgent = ParcelReader.readBoolean(parcel, moved);;
      }
      case '\u000f' -> {
          additionalParams = ParcelReader.createString(parcel, moved);;
      }
      default -> {
          ParcelReader.skipUnknownField(parcel, moved);;
      }
    }
    }
          ParcelReader.ensureAtEnd(parcel, end);
          return new Request(versionCode, minVersion, maxVersion, token, callback, filterTopicsFromNetworkRequest, extras, account, start, clientFeatures, includeAuth, sessionType, requiresTrustAgent, additionalParams);
      }
      default -> {
          return new DownloadFileParam(parcel);
      }
    }
  }

  @Override
  public final Object[] newArray(int size) {
    return switch (type) {
        case 0 -> new ConnectionResponse[size];
        case 1 -> new AuthDetails[size];
        case 2 -> new StatusResponse[size];
        case 3 -> new ExpandSavedState[size];
        case 4 -> new ConnectionResult2[size];
        case 5 -> new Feature[size];
        case 6 -> new Scope[size];
        case 7 -> new Status[size];
        case 8 -> new SearchDocument[size];
        case 9 -> new SessionKey[size];
        case 10 -> new DataHolder[size];
        case 11 -> new VersionInfo[size];
        case 12 -> new FeatureList[size];
        case 13 -> new FeatureEntry[size];
        case 14 -> new AccountInfo[size];
        case 15 -> new ClientConfig2[size];
        case 16 -> new Options[size];
        case 17 -> new FeatureResponse[size];
        case 18 -> new Config[size];
        case 19 -> new Request[size];
        default -> new DownloadFileParam[size];
        };
  }

 

    public static void write(Request source, Parcel parcel, int flags3) {
      int outerStart = ParcelWriter.beginObjectHeader(20293, parcel);
      int versionCode = source.versionCode;
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(versionCode);
      int minVersion = source.minVersion;
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(minVersion);
      int maxVersion = source.maxVersion;
      ParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(maxVersion);
      ParcelWriter.writeString(parcel, 4, source.packageName);
      ParcelWriter.writeIBinder(parcel, 5, source.callback);
      ParcelWriter.writeTypedArray(parcel, 6, source.scopes, flags3);
      ParcelWriter.writeBundle(parcel, 7, source.extras);
      ParcelWriter.writeParcelable(parcel, 8, source.account, flags3);
      ParcelWriter.writeTypedArray(parcel, 10, source.features, flags3);
      ParcelWriter.writeTypedArray(parcel, 11, source.clientFeatures, flags3);
      boolean includeAuth = source.includeAuth;
      ParcelWriter.writeHeader(parcel, 12, 4);
      parcel.writeInt(includeAuth ? 1 : 0);
      int sessionType = source.sessionType;
      ParcelWriter.writeHeader(parcel, 13, 4);
      parcel.writeInt(sessionType);
      boolean prompt = source.prompt;
      ParcelWriter.writeHeader(parcel, 14, 4);
      parcel.writeInt(prompt ? 1 : 0);
      ParcelWriter.writeString(parcel, 15, source.accessToken);

      ParcelWriter.finishObjectHeader(outerStart, parcel);
    }
}
