/*
 * Carries calls of one service interface across a binder, with each of its 55 methods tied to a
 * fixed transaction code from 1 to 55. Stub is the receiving side. Its onTransact checks the
 * interface token, reads the arguments from the incoming Parcel in a fixed order, calls the
 * matching abstract method and writes a no-exception header followed by the int result.
 * Stub.Proxy2 is the calling side. Each of its methods writes the same arguments in the same order
 * into a pooled Parcel, calls transact on the held IBinder, rethrows any exception recorded in the
 * reply and returns the int. Parcelable arguments travel behind a 1 or 0 presence flag and
 * callbacks travel as binder slots, so Proxy2's write order and Stub's read order must match, code
 * by code.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.unionpay.tsmservice.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.request.ActivateVendorPayRequestParams;
import com.unionpay.tsmservice.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.request.AppDataUpdateRequestParams;
import com.unionpay.tsmservice.request.AppDeleteRequestParams;
import com.unionpay.tsmservice.request.AppDownloadApplyRequestParams;
import com.unionpay.tsmservice.request.AppDownloadRequestParams;
import com.unionpay.tsmservice.request.AppLockRequestParams;
import com.unionpay.tsmservice.request.AppUnlockRequestParams;
import com.unionpay.tsmservice.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams;
import com.unionpay.tsmservice.request.CheckSupportCardApplyRequestParams;
import com.unionpay.tsmservice.request.ClearEncryptDataRequestParams;
import com.unionpay.tsmservice.request.CloseChannelRequestParams;
import com.unionpay.tsmservice.request.ECashTopUpRequestParams;
import com.unionpay.tsmservice.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.request.ExecuteCmdRequestParams;
import com.unionpay.tsmservice.request.GetAccountBalanceRequestParams;
import com.unionpay.tsmservice.request.GetAccountInfoRequestParams;
import com.unionpay.tsmservice.request.GetAppDetailRequestParams;
import com.unionpay.tsmservice.request.GetAppListRequestParams;
import com.unionpay.tsmservice.request.GetAppStatusRequestParams;
import com.unionpay.tsmservice.request.GetAssociatedAppRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;
import com.unionpay.tsmservice.request.GetCurrentWalletClientRequestParams;
import com.unionpay.tsmservice.request.GetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.request.GetMessageDetailsRequestParams;
import com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams;
import com.unionpay.tsmservice.request.GetSeAppListRequestParams;
import com.unionpay.tsmservice.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.request.GetTransElementsRequestParams;
import com.unionpay.tsmservice.request.GetTransRecordRequestParams;
import com.unionpay.tsmservice.request.GetTransactionDetailsRequestParams;
import com.unionpay.tsmservice.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.HideAppApplyRequestParams;
import com.unionpay.tsmservice.request.HideSafetyKeyboardRequestParams;
import com.unionpay.tsmservice.request.InitRequestParams;
import com.unionpay.tsmservice.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.request.OpenChannelRequestParams;
import com.unionpay.tsmservice.request.PreDownloadRequestParams;
import com.unionpay.tsmservice.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SendCustomDataRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;
import com.unionpay.tsmservice.request.StartCardApplyRequestParams;
import com.unionpay.tsmservice.request.UniteRequestParams;

/**
 * Every method returns a plain int and declares RemoteException, because any call may cross into
 * another process, where the binder can die or the remote side can throw. Extending IInterface
 * obliges implementations to expose the IBinder that carries the calls. The order of declarations
 * here has no effect on the wire: each method's code is fixed by the numbers in Stub.onTransact
 * and Proxy2, and only those numbers must agree between the two sides.
 */
public interface ITsmService extends IInterface {
   /**
    * Transaction 2. The array acts as an out-buffer: only its length crosses to the service, which
    * fills a fresh array of that size, and on return the filled strings are copied into this same
    * array. The status comes back as the return value.
    */
   int getStrings(int intValue, String[] strings) throws RemoteException;

   /**
    * Transaction 51: a presence flag and the params, then the callback binder; the reply holds
    * only the int.
    */
   int acquireSEAppList(AcquireSEAppListRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 44, laid out as params then callback; on the receiving side a zero flag leaves
    * the params null.
    */
   int activateVendorPay(ActivateVendorPayRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 45 carries two binders after the params, the result callback first and the
    * progress callback second, and Stub reads them in that order.
    */
   int addCardToVendorPay(AddCardToVendorPayRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException;

   /**
    * Transaction 15, using the same params, callback, progress-callback layout as codes 13 and 14.
    */
   int updateAppData(AppDataUpdateRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException;

   /**
    * Transaction 14: params, then the callback binder, then the progress binder.
    */
   int deleteApp(AppDeleteRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException;

   /**
    * Transaction 12, a two-argument call: params behind a presence flag, then the callback binder.
    */
   int applyAppDownload(AppDownloadApplyRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 13; unlike code 12 it also ships a progress callback binder after the result
    * callback.
    */
   int downloadApp(AppDownloadRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException;

   /**
    * Transaction 16; it pairs with unlockApp, which uses code 17 and the same layout.
    */
   int lockApp(AppLockRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 17: params, then the callback binder.
    */
   int unlockApp(AppUnlockRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 42: params, then the callback binder; the reply's int is the only direct output.
    */
   int notifyCardListStatusChanged(CardListStatusChangedRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 32: params behind a presence flag, then the callback binder.
    */
   int checkSamsungPay(CheckSSamsungPayRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 39, sent as params then callback; startCardApply uses the next code, 40.
    */
   int checkSupportCardApply(CheckSupportCardApplyRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 47 sends no callback: the params are followed by the bare int, and the outcome
    * returns only as the int.
    */
   int clearEncryptData(ClearEncryptDataRequestParams params, int intArg) throws RemoteException;

   /**
    * Transaction 28, the counterpart of openChannel's code 26; the layout is params then callback.
    */
   int closeChannel(CloseChannelRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 19: params, then the callback binder.
    */
   int ecashTopUp(ECashTopUpRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 4, the first code after the two string-array calls; params, then the callback.
    */
   int encryptData(EncryptDataRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 30 carries a progress callback binder after the result callback, like codes 13,
    * 14 and 15.
    */
   int executeCmd(ExecuteCmdRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException;

   /**
    * Transaction 22; it shares the params-then-callback layout with getAccountInfo on code 21.
    */
   int getAccountBalance(GetAccountBalanceRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 21: params, then the callback binder.
    */
   int getAccountInfo(GetAccountInfoRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 10: params, then the callback binder.
    */
   int getAppDetail(GetAppDetailRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 8; codes 7 and 51 use the same layout with their own params types.
    */
   int getAppList(GetAppListRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 9: params, then the callback binder.
    */
   int getAppStatus(GetAppStatusRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 6: params, then the callback binder.
    */
   int getAssociatedApp(GetAssociatedAppRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 31: params, then the callback binder.
    */
   int getCardInfoBySpay(GetCardInfoBySpayRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 23: params, then the callback binder.
    */
   int getCardInfo(GetCardInfoRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 41: params, then the callback binder.
    */
   int getCurrentWalletClient(GetCurrentWalletClientRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 25; setDefaultCard is code 24 with the same layout.
    */
   int getDefaultCard(GetDefaultCardRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 36, a code separate from encryptData on 4 and clearEncryptData on 47.
    */
   int getEncryptData(GetEncryptDataRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 53: params, then the callback binder.
    */
   int getMessageDetails(GetMessageDetailsRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 3. The name string is written before the array length, and the array is filled in
    * place on return exactly as in getStrings.
    */
   int getNamedStrings(String name, String[] strings) throws RemoteException;

   /**
    * Transaction 18: params, then the callback binder.
    */
   int getSmsAuthCode(GetSMSAuthCodeRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 7: params, then the callback binder.
    */
   int getSeAppList(GetSeAppListRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 5: params, then the callback binder.
    */
   int getSeId(GetSeIdRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 38 sends nothing beyond the interface token; the reply is just the int.
    */
   int getState() throws RemoteException;

   /**
    * Transaction 37 carries this single int and nothing else.
    */
   int getStatus(int intValue) throws RemoteException;

   /**
    * Transaction 11: params, then the callback binder.
    */
   int getTransElements(GetTransElementsRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 20: params, then the callback binder.
    */
   int getTransRecord(GetTransRecordRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 52: params, then the callback binder.
    */
   int getTransactionDetails(GetTransactionDetailsRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 43; queryVendorPayStatus is a separate code, 50, with its own params type.
    */
   int getVendorPayStatus(GetVendorPayStatusRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 29: params, then the callback binder.
    */
   int hideAppApply(HideAppApplyRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 48 sends only the params, with no callback binder.
    */
   int hideSafetyKeyboard(HideSafetyKeyboardRequestParams params) throws RemoteException;

   /**
    * Transaction 1, the lowest code: params, then the callback binder.
    */
   int init(InitRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 46: params, then the callback binder.
    */
   int verifyOnlinePayment(OnlinePaymentVerifyRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 26; the channel calls are 26 to open, 27 for sendApdu and 28 to close.
    */
   int openChannel(OpenChannelRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 49 sends the params, the result callback and the progress callback, in that
    * order.
    */
   int preDownload(PreDownloadRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException;

   /**
    * Transaction 50: params, then the callback binder.
    */
   int queryVendorPayStatus(QueryVendorPayStatusRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 35 carries only the params; the variant on code 34 adds an int and two callbacks.
    */
   int showSafetyKeyboard(SafetyKeyboardRequestParams params) throws RemoteException;

   /**
    * Transaction 34 has the longest layout: params, the int, the keyboard callback binder, then
    * the activity callback binder. The receiving side must read them in exactly this order.
    */
   int showSafetyKeyboardWithCallbacks(SafetyKeyboardRequestParams params, int intArg, OnSafetyKeyboardCallback keyboardCallback, ITsmActivityCallback activityCallback) throws RemoteException;

   /**
    * Transaction 27: params, then the callback binder.
    */
   int sendApdu(SendApduRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 54: params, then the callback binder.
    */
   int sendCustomData(SendCustomDataRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 24: params, then the callback binder.
    */
   int setDefaultCard(SetDefaultCardRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 33: params, then the callback binder.
    */
   int setSamsungDefWallet(SetSamsungDefWalletRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 40: params, then the callback binder.
    */
   int startCardApply(StartCardApplyRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Transaction 55, the highest code in the set: params, then the callback binder.
    */
   int unite(UniteRequestParams params, ITsmCallback callback) throws RemoteException;

   /**
    * Receiving half. A concrete service extends Stub, implements the abstract methods and
    * asBinder, and hands the instance out as its IBinder. Incoming transactions reach onTransact,
    * which turns each code back into a method call on this object.
    */
   public abstract static class Stub extends Binder implements ITsmService {

      /**
       * Turns a raw IBinder into an ITsmService. If queryLocalInterface returns an ITsmService for
       * this descriptor, that object is used directly and calls skip parceling. Any other non-null
       * binder is wrapped in a new Proxy2, whose calls go through transact.
       */
      public static ITsmService asInterface(IBinder binder) {
         // A null binder yields null rather than a proxy, so callers must check the result before
         // use.
         if(binder == null) {
            return null;
         } else {
            // The lookup is keyed by the same descriptor string that every Proxy2 call writes as
            // its interface token.
            IInterface localInterface = binder.queryLocalInterface("com.unionpay.tsmservice.ITsmService");
            // The instanceof test guards the cast, so a local object registered under this
            // descriptor but of another type still falls back to Proxy2.
            return (ITsmService)(localInterface != null && localInterface instanceof ITsmService?(ITsmService)localInterface:new ITsmService.Stub.Proxy2(binder));
         }
      }

      /**
       * Dispatches on the transaction code. For codes 1 to 55 the case checks the token, reads the
       * arguments in the order the matching Proxy2 method wrote them, calls the abstract method,
       * and writes a no-exception header plus the int. Reading out of order would shift every
       * later field and decode the wrong values. Exceptions thrown by the service method are not
       * caught here and leave onTransact before anything is written to reply.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Stays null unless case 2 or 3 allocates an out-buffer; that array is then passed to the
         // service and written back in the reply.
         String[] strings = null;
         // Pre-set to null because case 45 assigns it only when the presence flag is nonzero and
         // has no else branch, so a zero flag still yields null params.
         AddCardToVendorPayRequestParams addCardParams = null;
         // Pre-set to null for the same reason in case 44.
         ActivateVendorPayRequestParams activateParams = null;
         int initResult;
         GetAppStatusRequestParams appStatusParams;
         // Shared by most cases for the service's return value; in cases 2 and 3 it first holds
         // the requested array length.
         int result;
         // Holds the extra int argument of cases 34 and 47.
         int intArg;
         GetDefaultCardRequestParams getDefaultCardParams;
         InitRequestParams initParams;
         SetDefaultCardRequestParams setDefaultCardParams;
         ITsmActivityCallback activityCallback;
         SendApduRequestParams sendApduParams;
         SendCustomDataRequestParams sendCustomDataParams;
         GetTransactionDetailsRequestParams transactionDetailsParams;
         GetMessageDetailsRequestParams messageDetailsParams;
         // True for every code handled below; for any other code it takes whatever Binder's own
         // onTransact returns.
         boolean handled;
         switch(code) {
         case 1:
            // The first read in every numbered case. It consumes the token Proxy2 wrote with
            // writeInterfaceToken and throws if the token names another interface, so no argument
            // is decoded for a mismatched caller.
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            // Presence flag: Proxy2 writes 1 before parcelable params and 0 for null, and any
            // nonzero value here is treated as present.
            if(data.readInt() != 0) {
               // CREATOR reads the params fields straight from data, which leaves the read
               // position just past them, at the callback binder.
               initParams = (InitRequestParams)InitRequestParams.CREATOR.createFromParcel(data);
            } else {
               initParams = null;
            }

            // The params were already consumed above, so the next item in data is the callback
            // binder. ITsmCallback.Stub.asInterface turns it into an object the service can call
            // back through.
            initResult = this.init(initParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            // Written before the result because Proxy2 calls readException first and only then
            // reads the int; swapping the two would make the client misread the status header.
            reply.writeNoException();
            reply.writeInt(initResult);
            handled = true;
            break;
         // Code 2 carries an int and an array length instead of parcelable params. Only it and
         // code 3 return more than an int.
         case 2:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            // Read first because Proxy2.getStrings writes the int before the length.
            int intValue = data.readInt();
            // The array length sent by the client, or -1 when it passed null.
            result = data.readInt();
            // Example: a client buffer of 3 arrives as 3 and becomes new String[3] holding three
            // nulls for the service to fill; -1, or any other negative value, keeps strings null.
            if(result >= 0) {
               strings = new String[result];
            }

            // The service works on this fresh array; this process never sees the client's original
            // contents, only their count.
            int stringsResult = this.getStrings(intValue, strings);
            reply.writeNoException();
            reply.writeInt(stringsResult);
            // The array goes after the int, matching Proxy2, which reads the int and then copies
            // the strings into the caller's array.
            reply.writeStringArray(strings);
            handled = true;
            break;
         // Code 3 is the string-keyed twin of code 2: a name string replaces the int, and the
         // array travels back the same way.
         case 3:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            // The string comes before the length, as Proxy2.getNamedStrings writes them.
            String name = data.readString();
            result = data.readInt();
            // Same sizing rule as code 2: a length of 0 gives an empty array and a negative one
            // leaves strings null.
            if(result >= 0) {
               strings = new String[result];
            }

            int namedStringsResult = this.getNamedStrings(name, strings);
            reply.writeNoException();
            reply.writeInt(namedStringsResult);
            // Sent after the int, so the reply layout is int then array, as in code 2.
            reply.writeStringArray(strings);
            handled = true;
            break;
         // Code 4 pairs with Proxy2.encryptData: flag and params, then one callback binder.
         case 4:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            EncryptDataRequestParams encryptDataParams;
            if(data.readInt() != 0) {
               encryptDataParams = (EncryptDataRequestParams)EncryptDataRequestParams.CREATOR.createFromParcel(data);
            } else {
               encryptDataParams = null;
            }

            // The int returned here is written unchanged as the reply's only payload.
            result = this.encryptData(encryptDataParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 5 mirrors Proxy2.getSeId; a zero flag makes the service see null params rather
         // than an empty object.
         case 5:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetSeIdRequestParams seIdParams;
            if(data.readInt() != 0) {
               seIdParams = (GetSeIdRequestParams)GetSeIdRequestParams.CREATOR.createFromParcel(data);
            } else {
               seIdParams = null;
            }

            result = this.getSeId(seIdParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 6 follows the same params-then-callback layout, read in that order.
         case 6:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetAssociatedAppRequestParams associatedAppParams;
            if(data.readInt() != 0) {
               associatedAppParams = (GetAssociatedAppRequestParams)GetAssociatedAppRequestParams.CREATOR.createFromParcel(data);
            } else {
               associatedAppParams = null;
            }

            result = this.getAssociatedApp(associatedAppParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 7: params flag, params, callback binder.
         case 7:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetSeAppListRequestParams seAppListParams;
            if(data.readInt() != 0) {
               seAppListParams = (GetSeAppListRequestParams)GetSeAppListRequestParams.CREATOR.createFromParcel(data);
            } else {
               seAppListParams = null;
            }

            result = this.getSeAppList(seAppListParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 8 uses the layout of code 7 with GetAppListRequestParams as the parcelable type.
         // The CREATOR must read exactly what Proxy2.getAppList wrote, or the position of the
         // callback binder drifts.
         case 8:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetAppListRequestParams appListParams;
            if(data.readInt() != 0) {
               appListParams = (GetAppListRequestParams)GetAppListRequestParams.CREATOR.createFromParcel(data);
            } else {
               appListParams = null;
            }

            result = this.getAppList(appListParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 9 uses the appStatusParams local declared at the top of onTransact rather than a
         // case-local one; both branches assign it.
         case 9:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            if(data.readInt() != 0) {
               appStatusParams = (GetAppStatusRequestParams)GetAppStatusRequestParams.CREATOR.createFromParcel(data);
            } else {
               appStatusParams = null;
            }

            result = this.getAppStatus(appStatusParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 10: params, then the callback binder.
         case 10:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetAppDetailRequestParams appDetailParams;
            if(data.readInt() != 0) {
               appDetailParams = (GetAppDetailRequestParams)GetAppDetailRequestParams.CREATOR.createFromParcel(data);
            } else {
               appDetailParams = null;
            }

            result = this.getAppDetail(appDetailParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 11: params, then the callback binder.
         case 11:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetTransElementsRequestParams transElementsParams;
            if(data.readInt() != 0) {
               transElementsParams = (GetTransElementsRequestParams)GetTransElementsRequestParams.CREATOR.createFromParcel(data);
            } else {
               transElementsParams = null;
            }

            result = this.getTransElements(transElementsParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 12 reads one binder, unlike code 13, which follows it.
         case 12:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            AppDownloadApplyRequestParams downloadApplyParams;
            if(data.readInt() != 0) {
               downloadApplyParams = (AppDownloadApplyRequestParams)AppDownloadApplyRequestParams.CREATOR.createFromParcel(data);
            } else {
               downloadApplyParams = null;
            }

            result = this.applyAppDownload(downloadApplyParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 13 reads two binders after the params.
         case 13:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            AppDownloadRequestParams downloadParams;
            if(data.readInt() != 0) {
               downloadParams = (AppDownloadRequestParams)AppDownloadRequestParams.CREATOR.createFromParcel(data);
            } else {
               downloadParams = null;
            }

            // The two readStrongBinder calls run left to right, so the first binder in data
            // becomes the result callback and the second the progress callback, matching Proxy2's
            // write order.
            result = this.downloadApp(downloadParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()), ITsmProgressCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 14 has the same three-part layout as code 13.
         case 14:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            AppDeleteRequestParams deleteParams;
            if(data.readInt() != 0) {
               deleteParams = (AppDeleteRequestParams)AppDeleteRequestParams.CREATOR.createFromParcel(data);
            } else {
               deleteParams = null;
            }

            // Left-to-right evaluation again maps the first binder to the result callback and the
            // second to the progress callback.
            result = this.deleteApp(deleteParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()), ITsmProgressCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 15: params, result callback, progress callback.
         case 15:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            AppDataUpdateRequestParams dataUpdateParams;
            if(data.readInt() != 0) {
               dataUpdateParams = (AppDataUpdateRequestParams)AppDataUpdateRequestParams.CREATOR.createFromParcel(data);
            } else {
               dataUpdateParams = null;
            }

            result = this.updateAppData(dataUpdateParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()), ITsmProgressCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 16: params, then the callback binder.
         case 16:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            AppLockRequestParams lockParams;
            if(data.readInt() != 0) {
               lockParams = (AppLockRequestParams)AppLockRequestParams.CREATOR.createFromParcel(data);
            } else {
               lockParams = null;
            }

            result = this.lockApp(lockParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 17 is laid out exactly like code 16 but dispatches to unlockApp.
         case 17:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            AppUnlockRequestParams unlockParams;
            if(data.readInt() != 0) {
               unlockParams = (AppUnlockRequestParams)AppUnlockRequestParams.CREATOR.createFromParcel(data);
            } else {
               unlockParams = null;
            }

            result = this.unlockApp(unlockParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 18: params, then the callback binder.
         case 18:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetSMSAuthCodeRequestParams smsAuthCodeParams;
            if(data.readInt() != 0) {
               smsAuthCodeParams = (GetSMSAuthCodeRequestParams)GetSMSAuthCodeRequestParams.CREATOR.createFromParcel(data);
            } else {
               smsAuthCodeParams = null;
            }

            result = this.getSmsAuthCode(smsAuthCodeParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 19: params, then the callback binder.
         case 19:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            ECashTopUpRequestParams topUpParams;
            if(data.readInt() != 0) {
               topUpParams = (ECashTopUpRequestParams)ECashTopUpRequestParams.CREATOR.createFromParcel(data);
            } else {
               topUpParams = null;
            }

            result = this.ecashTopUp(topUpParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 20: params, then the callback binder.
         case 20:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetTransRecordRequestParams transRecordParams;
            if(data.readInt() != 0) {
               transRecordParams = (GetTransRecordRequestParams)GetTransRecordRequestParams.CREATOR.createFromParcel(data);
            } else {
               transRecordParams = null;
            }

            result = this.getTransRecord(transRecordParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 21: params, then the callback binder.
         case 21:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetAccountInfoRequestParams accountInfoParams;
            if(data.readInt() != 0) {
               accountInfoParams = (GetAccountInfoRequestParams)GetAccountInfoRequestParams.CREATOR.createFromParcel(data);
            } else {
               accountInfoParams = null;
            }

            result = this.getAccountInfo(accountInfoParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 22: params, then the callback binder.
         case 22:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetAccountBalanceRequestParams accountBalanceParams;
            if(data.readInt() != 0) {
               accountBalanceParams = (GetAccountBalanceRequestParams)GetAccountBalanceRequestParams.CREATOR.createFromParcel(data);
            } else {
               accountBalanceParams = null;
            }

            result = this.getAccountBalance(accountBalanceParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 23: params, then the callback binder.
         case 23:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetCardInfoRequestParams cardInfoParams;
            if(data.readInt() != 0) {
               cardInfoParams = (GetCardInfoRequestParams)GetCardInfoRequestParams.CREATOR.createFromParcel(data);
            } else {
               cardInfoParams = null;
            }

            result = this.getCardInfo(cardInfoParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 24 uses the setDefaultCardParams local from the top of onTransact.
         case 24:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            if(data.readInt() != 0) {
               setDefaultCardParams = (SetDefaultCardRequestParams)SetDefaultCardRequestParams.CREATOR.createFromParcel(data);
            } else {
               setDefaultCardParams = null;
            }

            result = this.setDefaultCard(setDefaultCardParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 25 likewise uses a top-level local, getDefaultCardParams.
         case 25:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            if(data.readInt() != 0) {
               getDefaultCardParams = (GetDefaultCardRequestParams)GetDefaultCardRequestParams.CREATOR.createFromParcel(data);
            } else {
               getDefaultCardParams = null;
            }

            result = this.getDefaultCard(getDefaultCardParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 26: params, then the callback binder.
         case 26:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            OpenChannelRequestParams openChannelParams;
            if(data.readInt() != 0) {
               openChannelParams = (OpenChannelRequestParams)OpenChannelRequestParams.CREATOR.createFromParcel(data);
            } else {
               openChannelParams = null;
            }

            result = this.openChannel(openChannelParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 27 uses the top-level sendApduParams local; the layout is params, then the
         // callback binder.
         case 27:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            if(data.readInt() != 0) {
               sendApduParams = (SendApduRequestParams)SendApduRequestParams.CREATOR.createFromParcel(data);
            } else {
               sendApduParams = null;
            }

            result = this.sendApdu(sendApduParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 28: params, then the callback binder.
         case 28:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            CloseChannelRequestParams closeChannelParams;
            if(data.readInt() != 0) {
               closeChannelParams = (CloseChannelRequestParams)CloseChannelRequestParams.CREATOR.createFromParcel(data);
            } else {
               closeChannelParams = null;
            }

            result = this.closeChannel(closeChannelParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 29: params, then the callback binder.
         case 29:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            HideAppApplyRequestParams hideAppApplyParams;
            if(data.readInt() != 0) {
               hideAppApplyParams = (HideAppApplyRequestParams)HideAppApplyRequestParams.CREATOR.createFromParcel(data);
            } else {
               hideAppApplyParams = null;
            }

            result = this.hideAppApply(hideAppApplyParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 30 reads a progress callback binder after the result callback.
         case 30:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            ExecuteCmdRequestParams executeCmdParams;
            if(data.readInt() != 0) {
               executeCmdParams = (ExecuteCmdRequestParams)ExecuteCmdRequestParams.CREATOR.createFromParcel(data);
            } else {
               executeCmdParams = null;
            }

            // Evaluated left to right: result callback first, progress callback second.
            result = this.executeCmd(executeCmdParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()), ITsmProgressCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 31: params, then the callback binder.
         case 31:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetCardInfoBySpayRequestParams cardInfoBySpayParams;
            if(data.readInt() != 0) {
               cardInfoBySpayParams = (GetCardInfoBySpayRequestParams)GetCardInfoBySpayRequestParams.CREATOR.createFromParcel(data);
            } else {
               cardInfoBySpayParams = null;
            }

            result = this.getCardInfoBySpay(cardInfoBySpayParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 32: params, then the callback binder.
         case 32:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            CheckSSamsungPayRequestParams checkSamsungPayParams;
            if(data.readInt() != 0) {
               checkSamsungPayParams = (CheckSSamsungPayRequestParams)CheckSSamsungPayRequestParams.CREATOR.createFromParcel(data);
            } else {
               checkSamsungPayParams = null;
            }

            result = this.checkSamsungPay(checkSamsungPayParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 33: params, then the callback binder.
         case 33:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            SetSamsungDefWalletRequestParams samsungDefWalletParams;
            if(data.readInt() != 0) {
               samsungDefWalletParams = (SetSamsungDefWalletRequestParams)SetSamsungDefWalletRequestParams.CREATOR.createFromParcel(data);
            } else {
               samsungDefWalletParams = null;
            }

            result = this.setSamsungDefWallet(samsungDefWalletParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 34 is the only case that resolves its binders inline rather than through a
         // Stub.asInterface helper, and the only one with four arguments.
         case 34:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            SafetyKeyboardRequestParams keyboardParams;
            if(data.readInt() != 0) {
               keyboardParams = (SafetyKeyboardRequestParams)SafetyKeyboardRequestParams.CREATOR.createFromParcel(data);
            } else {
               keyboardParams = null;
            }

            // The int sits between the params and the binders, as written by
            // Proxy2.showSafetyKeyboardWithCallbacks.
            intArg = data.readInt();
            // The first binder in data is the keyboard callback.
            IBinder keyboardBinder = data.readStrongBinder();
            OnSafetyKeyboardCallback keyboardCallback;
            // A null binder gives a null callback, so the service has to accept null here.
            if(keyboardBinder == null) {
               keyboardCallback = null;
            } else {
               // If the binder belongs to this process and registered this descriptor, its own
               // object is used directly, and calls to it skip parceling.
               IInterface keyboardInterface = keyboardBinder.queryLocalInterface("com.unionpay.tsmservice.OnSafetyKeyboardCallback");
               if(keyboardInterface != null && keyboardInterface instanceof OnSafetyKeyboardCallback) {
                  keyboardCallback = (OnSafetyKeyboardCallback)keyboardInterface;
               } else {
                  // Otherwise calls to the keyboard callback cross the binder through its Proxy2.
                  keyboardCallback = new OnSafetyKeyboardCallback.Stub.Proxy2(keyboardBinder);
               }
            }

            // The second binder is the activity callback; it is read only after the keyboard
            // binder.
            IBinder activityBinder = data.readStrongBinder();
            if(activityBinder == null) {
               activityCallback = null;
            } else {
               // The same local-or-proxy choice as for the keyboard callback, keyed by the
               // activity callback's descriptor.
               IInterface activityInterface = activityBinder.queryLocalInterface("com.unionpay.tsmservice.ITsmActivityCallback");
               if(activityInterface != null && activityInterface instanceof ITsmActivityCallback) {
                  activityCallback = (ITsmActivityCallback)activityInterface;
               } else {
                  activityCallback = new ITsmActivityCallback.Stub.Proxy2(activityBinder);
               }
            }

            // All four values reach the service in the order they were read.
            result = this.showSafetyKeyboardWithCallbacks(keyboardParams, intArg, keyboardCallback, activityCallback);
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 35 reads only the params; no binder follows them in data.
         case 35:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            SafetyKeyboardRequestParams showKeyboardParams;
            if(data.readInt() != 0) {
               showKeyboardParams = (SafetyKeyboardRequestParams)SafetyKeyboardRequestParams.CREATOR.createFromParcel(data);
            } else {
               showKeyboardParams = null;
            }

            result = this.showSafetyKeyboard(showKeyboardParams);
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 36: params, then the callback binder.
         case 36:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetEncryptDataRequestParams getEncryptDataParams;
            if(data.readInt() != 0) {
               getEncryptDataParams = (GetEncryptDataRequestParams)GetEncryptDataRequestParams.CREATOR.createFromParcel(data);
            } else {
               getEncryptDataParams = null;
            }

            result = this.getEncryptData(getEncryptDataParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 37 has no parcelable: its single int is read inline as the argument.
         case 37:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            result = this.getStatus(data.readInt());
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 38 reads nothing past the token.
         case 38:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            result = this.getState();
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 39: params, then the callback binder.
         case 39:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            CheckSupportCardApplyRequestParams checkSupportParams;
            if(data.readInt() != 0) {
               checkSupportParams = (CheckSupportCardApplyRequestParams)CheckSupportCardApplyRequestParams.CREATOR.createFromParcel(data);
            } else {
               checkSupportParams = null;
            }

            result = this.checkSupportCardApply(checkSupportParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 40: params, then the callback binder.
         case 40:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            StartCardApplyRequestParams startCardApplyParams;
            if(data.readInt() != 0) {
               startCardApplyParams = (StartCardApplyRequestParams)StartCardApplyRequestParams.CREATOR.createFromParcel(data);
            } else {
               startCardApplyParams = null;
            }

            result = this.startCardApply(startCardApplyParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 41: params, then the callback binder.
         case 41:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetCurrentWalletClientRequestParams walletClientParams;
            if(data.readInt() != 0) {
               walletClientParams = (GetCurrentWalletClientRequestParams)GetCurrentWalletClientRequestParams.CREATOR.createFromParcel(data);
            } else {
               walletClientParams = null;
            }

            result = this.getCurrentWalletClient(walletClientParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 42: params, then the callback binder.
         case 42:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            CardListStatusChangedRequestParams cardListParams;
            if(data.readInt() != 0) {
               cardListParams = (CardListStatusChangedRequestParams)CardListStatusChangedRequestParams.CREATOR.createFromParcel(data);
            } else {
               cardListParams = null;
            }

            result = this.notifyCardListStatusChanged(cardListParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 43: params, then the callback binder.
         case 43:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            GetVendorPayStatusRequestParams vendorPayStatusParams;
            if(data.readInt() != 0) {
               vendorPayStatusParams = (GetVendorPayStatusRequestParams)GetVendorPayStatusRequestParams.CREATOR.createFromParcel(data);
            } else {
               vendorPayStatusParams = null;
            }

            result = this.getVendorPayStatus(vendorPayStatusParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 44 assigns activateParams only when the flag is nonzero; the null it was declared
         // with covers the zero case.
         case 44:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            if(data.readInt() != 0) {
               activateParams = (ActivateVendorPayRequestParams)ActivateVendorPayRequestParams.CREATOR.createFromParcel(data);
            }

            result = this.activateVendorPay(activateParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 45 relies on the same pre-set null for addCardParams and reads two binders after
         // it.
         case 45:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            if(data.readInt() != 0) {
               addCardParams = (AddCardToVendorPayRequestParams)AddCardToVendorPayRequestParams.CREATOR.createFromParcel(data);
            }

            // The first binder is the result callback and the second the progress callback.
            result = this.addCardToVendorPay(addCardParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()), ITsmProgressCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 46: params, then the callback binder.
         case 46:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            OnlinePaymentVerifyRequestParams paymentVerifyParams;
            if(data.readInt() != 0) {
               paymentVerifyParams = (OnlinePaymentVerifyRequestParams)OnlinePaymentVerifyRequestParams.CREATOR.createFromParcel(data);
            } else {
               paymentVerifyParams = null;
            }

            result = this.verifyOnlinePayment(paymentVerifyParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 47 reads an int after the params and no binder.
         case 47:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            ClearEncryptDataRequestParams clearEncryptParams;
            if(data.readInt() != 0) {
               clearEncryptParams = (ClearEncryptDataRequestParams)ClearEncryptDataRequestParams.CREATOR.createFromParcel(data);
            } else {
               clearEncryptParams = null;
            }

            // Read after the params because Proxy2.clearEncryptData writes them in that order.
            intArg = data.readInt();
            result = this.clearEncryptData(clearEncryptParams, intArg);
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 48 reads only the params.
         case 48:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            HideSafetyKeyboardRequestParams hideKeyboardParams;
            if(data.readInt() != 0) {
               hideKeyboardParams = (HideSafetyKeyboardRequestParams)HideSafetyKeyboardRequestParams.CREATOR.createFromParcel(data);
            } else {
               hideKeyboardParams = null;
            }

            result = this.hideSafetyKeyboard(hideKeyboardParams);
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 49 reads the params, the result callback and the progress callback.
         case 49:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            PreDownloadRequestParams preDownloadParams;
            if(data.readInt() != 0) {
               preDownloadParams = (PreDownloadRequestParams)PreDownloadRequestParams.CREATOR.createFromParcel(data);
            } else {
               preDownloadParams = null;
            }

            result = this.preDownload(preDownloadParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()), ITsmProgressCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 50: params, then the callback binder.
         case 50:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            QueryVendorPayStatusRequestParams queryVendorPayParams;
            if(data.readInt() != 0) {
               queryVendorPayParams = (QueryVendorPayStatusRequestParams)QueryVendorPayStatusRequestParams.CREATOR.createFromParcel(data);
            } else {
               queryVendorPayParams = null;
            }

            result = this.queryVendorPayStatus(queryVendorPayParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 51: params, then the callback binder.
         case 51:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            AcquireSEAppListRequestParams acquireSeAppListParams;
            if(data.readInt() != 0) {
               acquireSeAppListParams = (AcquireSEAppListRequestParams)AcquireSEAppListRequestParams.CREATOR.createFromParcel(data);
            } else {
               acquireSeAppListParams = null;
            }

            result = this.acquireSEAppList(acquireSeAppListParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 52 uses transactionDetailsParams from the top-level locals.
         case 52:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            if(data.readInt() != 0) {
               transactionDetailsParams = (GetTransactionDetailsRequestParams)GetTransactionDetailsRequestParams.CREATOR.createFromParcel(data);
            } else {
               transactionDetailsParams = null;
            }

            result = this.getTransactionDetails(transactionDetailsParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 53 uses messageDetailsParams from the top-level locals.
         case 53:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            if(data.readInt() != 0) {
               messageDetailsParams = (GetMessageDetailsRequestParams)GetMessageDetailsRequestParams.CREATOR.createFromParcel(data);
            } else {
               messageDetailsParams = null;
            }

            result = this.getMessageDetails(messageDetailsParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 54 uses sendCustomDataParams from the top-level locals.
         case 54:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            if(data.readInt() != 0) {
               sendCustomDataParams = (SendCustomDataRequestParams)SendCustomDataRequestParams.CREATOR.createFromParcel(data);
            } else {
               sendCustomDataParams = null;
            }

            result = this.sendCustomData(sendCustomDataParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // Code 55, the last numbered case: params, then the callback binder.
         case 55:
            data.enforceInterface("com.unionpay.tsmservice.ITsmService");
            UniteRequestParams uniteParams;
            if(data.readInt() != 0) {
               uniteParams = (UniteRequestParams)UniteRequestParams.CREATOR.createFromParcel(data);
            } else {
               uniteParams = null;
            }

            result = this.unite(uniteParams, ITsmCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(result);
            handled = true;
            break;
         // This code is answered with the descriptor string alone: no token is checked, no
         // argument is read and no exception header is written.
         case 1598968902:
            reply.writeString("com.unionpay.tsmservice.ITsmService");
            handled = true;
            break;
         default:
            // Codes outside this set fall through to Binder's own onTransact, whose boolean
            // becomes the return value.
            handled = super.onTransact(code, data, reply, flags);
         }

         // The boolean tells the binder framework whether the code was recognised.
         return handled;
      }

      /**
       * Calling half. It holds the remote IBinder and implements each method by writing its
       * arguments into a Parcel, calling transact with that method's code, and reading back the
       * status and the int. Calls pass flags 0, so each one blocks the calling thread until the
       * service replies. The only field is the binder and each call obtains its own parcels, so
       * concurrent calls share no buffer.
       */
      static final class Proxy2 implements ITsmService {
         /**
          * The binder every call goes through; it is assigned once in the constructor.
          */
         private IBinder remote;

         /**
          * Stub.asInterface reaches this constructor only with a non-null binder that has no local
          * ITsmService.
          */
         Proxy2(IBinder remote) {
            this.remote = remote;
         }

         /**
          * Returning the wrapped binder lets this proxy be written into another Parcel and still
          * reach the same remote service.
          */
         public IBinder asBinder() {
            return this.remote;
         }

         /**
          * Transaction 1: params, then callback.
          */
         public int init(InitRequestParams params, ITsmCallback callback) throws RemoteException {
            // Both parcels come from the platform pool and are recycled in the finally block, so
            // they go back even when transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int result;
            try {
               // The token must match the string Stub.onTransact passes to enforceInterface, or
               // the call is rejected there.
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               // Null params are sent as a lone 0; otherwise 1 is sent, followed by the params'
               // own fields. This is the flag layout onTransact checks.
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // A null callback is written as a null binder, so the slot is still present and the
               // service side reads the same number of items.
               data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               // Flags 0 makes this a two-way call, and the thread waits here for the service's
               // reply.
               this.remote.transact(1, data, reply, 0);
               // Rethrows any exception the service side recorded in the reply header; the int
               // below is read only when there was none.
               reply.readException();
               // The reply's only payload for this code.
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Sends code 2 and, on return, overwrites the caller's array with the strings the service
          * produced.
          */
         public int getStrings(int intValue, String[] strings) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               // The int goes first; Stub reads it before the length.
               data.writeInt(intValue);
               if(strings == null) {
                  // -1 tells Stub to pass a null array to the service.
                  data.writeInt(-1);
               } else {
                  // Only the length is sent, not the contents: for a String[3] the data carries 3,
                  // and the service starts from three nulls.
                  data.writeInt(strings.length);
               }

               // Code 2 selects the getStrings case in onTransact.
               this.remote.transact(2, data, reply, 0);
               reply.readException();
               result = reply.readInt();
               // Reads the strings written after the int back into the caller's array.
               // Parcel.readStringArray fills the array it is given, so the caller sees the values
               // through the reference it passed in.
               reply.readStringArray(strings);
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * The same out-buffer round trip as getStrings, on code 3 with a string key.
          */
         public int getNamedStrings(String name, String[] strings) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               // The name is written before the length, the order in which Stub reads them.
               data.writeString(name);
               if(strings == null) {
                  data.writeInt(-1);
               } else {
                  data.writeInt(strings.length);
               }

               this.remote.transact(3, data, reply, 0);
               reply.readException();
               result = reply.readInt();
               // Fills the caller's array in place after the int has been read.
               reply.readStringArray(strings);
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 4. From here on, most methods use init's layout but spell the binder choice out
          * with an if instead of a conditional expression.
          */
         public int encryptData(EncryptDataRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // The binder slot is written even when the callback is null, which keeps the slot
               // count fixed for Stub's readStrongBinder.
               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               // Code 4 must match case 4 in onTransact, the encryptData branch; a different
               // number would run another method on the service.
               this.remote.transact(4, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 5, the same params-then-callback layout; writeToParcel gets flags 0, so the params
          * are written as a plain argument.
          */
         public int getSeId(GetSeIdRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(5, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 6, params then callback; the result is declared outside the try so it can be
          * returned after the finally has recycled the parcels.
          */
         public int getAssociatedApp(GetAssociatedAppRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(6, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 7. GetSeAppListRequestParams writes its own fields with writeToParcel, and Stub
          * reads them back with the matching CREATOR.
          */
         public int getSeAppList(GetSeAppListRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(7, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 8, params then callback; a RemoteException from transact skips readInt, and the
          * parcels are still recycled.
          */
         public int getAppList(GetAppListRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(8, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 9, params then callback.
          */
         public int getAppStatus(GetAppStatusRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(9, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 10, params then callback.
          */
         public int getAppDetail(GetAppDetailRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(10, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 11, params then callback.
          */
         public int getTransElements(GetTransElementsRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(11, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 12 sends a single callback binder; downloadApp on code 13 adds a second.
          */
         public int applyAppDownload(AppDownloadApplyRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(12, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 13 carries two binder slots after the params.
          */
         public int downloadApp(AppDownloadRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               // The same local is reused for the progress binder after the first binder has been
               // written, so the result callback always comes before the progress callback in
               // data.
               if(progressCallback != null) {
                  binder = progressCallback.asBinder();
               } else {
                  binder = null;
               }

               // A null progress callback still takes its slot, so the service side reads two
               // binders either way.
               data.writeStrongBinder(binder);
               this.remote.transact(13, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 14: params, then the result and progress binders.
          */
         public int deleteApp(AppDeleteRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               // The progress binder is written second, as case 14 expects.
               if(progressCallback != null) {
                  binder = progressCallback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(14, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 15: params, then the result and progress binders.
          */
         public int updateAppData(AppDataUpdateRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(progressCallback != null) {
                  binder = progressCallback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(15, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 16, params then callback.
          */
         public int lockApp(AppLockRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(16, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 17, the same layout as code 16.
          */
         public int unlockApp(AppUnlockRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(17, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 18, params then callback.
          */
         public int getSmsAuthCode(GetSMSAuthCodeRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(18, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 19, params then callback.
          */
         public int ecashTopUp(ECashTopUpRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(19, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 20, params then callback.
          */
         public int getTransRecord(GetTransRecordRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(20, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 21, params then callback.
          */
         public int getAccountInfo(GetAccountInfoRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(21, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 22, params then callback.
          */
         public int getAccountBalance(GetAccountBalanceRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(22, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 23, params then callback.
          */
         public int getCardInfo(GetCardInfoRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(23, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 24, params then callback.
          */
         public int setDefaultCard(SetDefaultCardRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(24, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 25, params then callback.
          */
         public int getDefaultCard(GetDefaultCardRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(25, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 26, params then callback.
          */
         public int openChannel(OpenChannelRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(26, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 27, params then callback.
          */
         public int sendApdu(SendApduRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(27, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 28, params then callback.
          */
         public int closeChannel(CloseChannelRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(28, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 29, params then callback.
          */
         public int hideAppApply(HideAppApplyRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(29, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 30, with a progress binder after the result callback.
          */
         public int executeCmd(ExecuteCmdRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(progressCallback != null) {
                  binder = progressCallback.asBinder();
               } else {
                  binder = null;
               }

               // The second binder slot must follow the first, because case 30 reads the progress
               // callback last.
               data.writeStrongBinder(binder);
               this.remote.transact(30, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 31, params then callback.
          */
         public int getCardInfoBySpay(GetCardInfoBySpayRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(31, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 32, params then callback.
          */
         public int checkSamsungPay(CheckSSamsungPayRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(32, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 33, params then callback.
          */
         public int setSamsungDefWallet(SetSamsungDefWalletRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(33, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 34 writes four items after the token: the flag and params, the int, the keyboard
          * callback binder and the activity callback binder.
          */
         public int showSafetyKeyboardWithCallbacks(SafetyKeyboardRequestParams params, int intArg, OnSafetyKeyboardCallback keyboardCallback, ITsmActivityCallback activityCallback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // The int goes between the params and the binders, where case 34 reads it.
               data.writeInt(intArg);
               IBinder binder;
               if(keyboardCallback != null) {
                  binder = keyboardCallback.asBinder();
               } else {
                  binder = null;
               }

               // The keyboard callback slot comes first; case 34 wraps it as an
               // OnSafetyKeyboardCallback.
               data.writeStrongBinder(binder);
               if(activityCallback != null) {
                  binder = activityCallback.asBinder();
               } else {
                  binder = null;
               }

               // The activity callback slot comes second; case 34 wraps it as an
               // ITsmActivityCallback.
               data.writeStrongBinder(binder);
               this.remote.transact(34, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 35 writes no binder after the params.
          */
         public int showSafetyKeyboard(SafetyKeyboardRequestParams params) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               this.remote.transact(35, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 36, params then callback.
          */
         public int getEncryptData(GetEncryptDataRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(36, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 37 sends just the int.
          */
         public int getStatus(int intValue) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               data.writeInt(intValue);
               this.remote.transact(37, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 38 sends only the token, so the reply's int depends on nothing the caller
          * supplies.
          */
         public int getState() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               this.remote.transact(38, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 39, params then callback.
          */
         public int checkSupportCardApply(CheckSupportCardApplyRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(39, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 40, params then callback.
          */
         public int startCardApply(StartCardApplyRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(40, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 41, params then callback.
          */
         public int getCurrentWalletClient(GetCurrentWalletClientRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(41, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 42, params then callback.
          */
         public int notifyCardListStatusChanged(CardListStatusChangedRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(42, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 43, params then callback.
          */
         public int getVendorPayStatus(GetVendorPayStatusRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(43, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 44. Null params write 0, which case 44 turns into null through its pre-set local.
          */
         public int activateVendorPay(ActivateVendorPayRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(44, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 45, with result and progress binders after the params.
          */
         public int addCardToVendorPay(AddCardToVendorPayRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(progressCallback != null) {
                  binder = progressCallback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(45, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 46, params then callback.
          */
         public int verifyOnlinePayment(OnlinePaymentVerifyRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(46, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 47 writes an int after the params and no binder.
          */
         public int clearEncryptData(ClearEncryptDataRequestParams params, int intArg) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Written last, after the params' fields, which is where case 47 reads it.
               data.writeInt(intArg);
               this.remote.transact(47, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 48, params only.
          */
         public int hideSafetyKeyboard(HideSafetyKeyboardRequestParams params) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               this.remote.transact(48, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 49, with result and progress binders after the params.
          */
         public int preDownload(PreDownloadRequestParams params, ITsmCallback callback, ITsmProgressCallback progressCallback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               if(progressCallback != null) {
                  binder = progressCallback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(49, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 50, params then callback.
          */
         public int queryVendorPayStatus(QueryVendorPayStatusRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(50, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 51, params then callback.
          */
         public int acquireSEAppList(AcquireSEAppListRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(51, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 52, params then callback.
          */
         public int getTransactionDetails(GetTransactionDetailsRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(52, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 53, params then callback.
          */
         public int getMessageDetails(GetMessageDetailsRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(53, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 54, params then callback.
          */
         public int sendCustomData(SendCustomDataRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(54, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Code 55, the highest code, params then callback.
          */
         public int unite(UniteRequestParams params, ITsmCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
               if(params != null) {
                  data.writeInt(1);
                  params.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder binder;
               if(callback != null) {
                  binder = callback.asBinder();
               } else {
                  binder = null;
               }

               data.writeStrongBinder(binder);
               this.remote.transact(55, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
