/*
 * One class fills several roles, each set up by a different constructor that gives the four fields
 * different meanings. As an IPC client, a process-wide instance queues requests on a
 * MessengerIpcClient and replaces that client when it refuses a request. As a crypto provider and
 * signature builder, it holds an algorithm, a key and a parameter spec or public key, and hands
 * out decrypt, encrypt, sign and verify handlers. The decrypt handler it builds is this same
 * class: from stores the ciphertext and to runs the cipher in decrypt mode.
 */
package com.mimezo.messenger2;

import android.content.Context;
import android.util.Log;

import com.mimezo.chatui.ChatListView;
import com.mimezo.cipher.CipherRequest;
import com.mimezo.crypto2.CipherAlgorithm;
import com.mimezo.crypto2.CryptoProvider;
import com.mimezo.crypto2.DecryptHandler;
import com.mimezo.crypto2.EncryptHandler;
import com.mimezo.tl.helper.CipherEncryptHandler;
import com.mimezo.crypto.CryptoException;
import com.mimezo.homecountry.SignHandlerParams;
import com.mimezo.schema.ArrayToString;
import com.mimezo.signature.SignAlgorithm;
import com.mimezo.signature.SignHandler;
import com.mimezo.signature.SignatureBuilder;
import com.mimezo.signature.SignatureHandlerImpl;
import com.mimezo.signature.VerifyHandler;
import com.mimezo.support.AbstractAdapterHooks;
import com.mimezo.support.Strings;
import com.mimezo.tasks.Task2;
import com.mimezo.threads.NamedThreadFactory;
import com.mimezo.util2.ByteArrayUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class MessengerIpcClient2 implements
        DecryptHandler, CryptoProvider, SignatureBuilder {
  public int protocol;
  public final Object key;
  public final Object algorithm;
  public Object handler;
  
  /**
   * Created lazily by getInstance and guarded by the class lock, since getInstance is static
   * synchronized.
   */
  public static MessengerIpcClient2 instance;

  /**
   * Provider and builder form: algorithm holds the enum and key the Key, while handler holds a
   * parameter spec for cipher handlers or a public key for verification.
   */
  public MessengerIpcClient2(int protocol, Enum algorithm, Key key, Object handler) {
    this.protocol = protocol;
    this.algorithm = algorithm;
    this.key = key;
    this.handler = handler;
  }
  
  public static synchronized MessengerIpcClient2 getInstance(Context context) {
    if (instance == null) {
      // One thread with named threads, wrapped so callers cannot reconfigure the pool; the first
      // caller's context sets the application context for all later calls.
      final int corePoolSize = 1;
      instance =
          new MessengerIpcClient2(
              context,
              Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(
                  corePoolSize, new NamedThreadFactory("MessengerIpcClient", 0))));
    }
    return instance;
  }
  
  /**
   * Form used with a chat list view: handler holds the target, algorithm the list, protocol the
   * int and key the adapter hooks.
   */
  public MessengerIpcClient2(
      ChatListView target,
      int i,
      ArrayList arrayList,
      AbstractAdapterHooks abstractAdapterHooks) {
    this.handler = target;
    this.algorithm = arrayList;
    this.protocol = i;
    this.key = abstractAdapterHooks;
  }

  
  /**
   * IPC form: protocol starts at 1, key holds the executor and algorithm holds the application
   * context rather than the context passed in.
   */
  public MessengerIpcClient2(
      Context context, ScheduledExecutorService executor) {
    this.handler = new MessengerIpcClient(this);
    this.protocol = 1;
    this.key = executor;
    this.algorithm = context.getApplicationContext();
  }
  
  /**
   * Synchronized, so offering a request and replacing the handler cannot interleave between
   * callers. If the current MessengerIpcClient refuses the request, a fresh client is created and
   * offered it. Either way, the caller gets the task of the request's task source.
   */
  public synchronized Task2 enqueue(IpcRequest request) {
    // Level 3 is Log.DEBUG, so the queueing message is built only when debug logging is enabled
    // for this tag.
    if (Log.isLoggable("MessengerIpcClient", 3)) {
      Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
    }
    if (!((MessengerIpcClient) handler).offer(request)) {
      handler = new MessengerIpcClient(this);
      ((MessengerIpcClient) handler).offer(request);
    }
    return request.taskSource.task;
  }
  
  @Override // DecryptHandler
  public DecryptHandler from(byte[] bytes) {
    ((CipherRequest) handler).data = ByteArrayUtil.copyBytes(bytes);
    return this;
  }
  
  @Override // CryptoProvider
  public DecryptHandler getDecryptHandler() {
    // A new CipherRequest carries the algorithm, and the returned decrypt handler stores key in
    // its algorithm field and this handler's spec in its key field.
    CipherRequest payload = new CipherRequest(12);
    payload.algorithm = (CipherAlgorithm) algorithm;
    return new MessengerIpcClient2(protocol, (Key) key, payload, (AlgorithmParameterSpec) handler);
  }

  @Override // CryptoProvider
  public EncryptHandler getEncryptHandler() {
    CipherRequest payload = new CipherRequest(12);
    payload.algorithm = (CipherAlgorithm) algorithm;
    // Uses the same inputs as getDecryptHandler but gives them to CipherEncryptHandler.
    return new CipherEncryptHandler(protocol, (Key) key, payload,
        (AlgorithmParameterSpec) handler);
  }

  @Override // SignatureBuilder
  public SignHandler getSignHandler() throws CryptoException {
    SignHandlerParams tag = new SignHandlerParams(1);
    tag.algorithm = (SignAlgorithm) algorithm;
    // Signing needs key to be a PrivateKey: a null key throws CryptoException, and a key of
    // another type fails the cast.
    PrivateKey privateKey = (PrivateKey) key;
    if (privateKey != null) {
      return new SignatureHandlerImpl(protocol, privateKey, tag);
    } else {
      throw new CryptoException("privateKey is invalid.");
    }
  }

  @Override // SignatureBuilder
  public VerifyHandler getVerifyHandler() throws CryptoException {
    SignHandlerParams tag = new SignHandlerParams(1);
    tag.algorithm = (SignAlgorithm) algorithm;
    // Verification reads the public key from handler, not from key.
    PublicKey publicKey = (PublicKey) handler;
    if (publicKey != null) {
      return new SignatureHandlerImpl(protocol, publicKey, tag);
    } else {
      throw new CryptoException("publicKey is invalid.");
    }
  }
  
  @Override // DecryptHandler
  public byte[] to() throws CryptoException {
    // Field roles follow the last constructor: handler is the CipherRequest, algorithm the Key and
    // key the parameter spec.
    CipherRequest payload = (CipherRequest) handler;
    try {
      String transformation = ((CipherAlgorithm) payload.algorithm).transformation;
      Cipher cipher;
      // Protocol 1 uses the default provider lookup; any other value names a provider through
      // ArrayToString.providerName.
      if (protocol == 1) {
        cipher = Cipher.getInstance(transformation);
      } else {
        cipher = Cipher.getInstance(transformation, 
            ArrayToString.providerName(protocol));
      }
      // 2 = Cipher.DECRYPT_MODE
      cipher.init(2, (Key) algorithm, (AlgorithmParameterSpec) key);
      // doFinal decrypts the whole stored payload in one step, so padding and block-size errors
      // surface here.
      return cipher.doFinal(ByteArrayUtil.copyBytes((byte[]) payload.data));
    } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
        | InvalidAlgorithmParameterException | BadPaddingException
        | IllegalBlockSizeException | NoSuchProviderException e) {
      // Every checked cipher failure becomes one CryptoException whose text is "Fail to decrypt: "
      // followed by the original message.
      throw new CryptoException(Strings.newBuilder("Fail to decrypt: ").append(e.getMessage()).toString());
    }
  }
  
  /**
   * Decrypt-handler form, built by getDecryptHandler: algorithm holds the Key, key holds the spec
   * and handler holds the request payload.
   */
  public MessengerIpcClient2(int protocol, Key key,
      CipherRequest payload, AlgorithmParameterSpec iv) {
    this.protocol = protocol;
    this.algorithm = key;
    this.key = iv;
    this.handler = payload;
  }
}
