/*
 * Receives Binder calls for a remote text recognizer and turns each transaction code into a call
 * on OcrService. Code 1 initialises with an object wrapper and options, code 2 runs detection on a
 * bundle, an ImageFrame and options and returns a DocumentResult, and code 3 releases. Each
 * Parcelable argument is preceded by an int flag, so the caller must write a nonzero flag before
 * each non-null value.
 */
package ocr;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

import ocr2.OcrService;

public abstract class RemoteRecognizerStub extends Binder implements IInterface {
    public RemoteRecognizerStub() {
        // Registers this object under the descriptor that every handled code below checks with
        // enforceInterface.
        attachInterface(this, "com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // This code is answered with the descriptor string alone, before any interface check.
        if (i == 1598968902) {
            parcel2.writeString("com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
            return true;
        }
        RecognizerOptions recognizerOptions = null;
        switch (i) {
            case 1:
                parcel.enforceInterface("com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                if (parcel.readInt() != 0) {
                    recognizerOptions = (RecognizerOptions) RecognizerOptions.CREATOR.createFromParcel(parcel);
                }
                ((OcrService) this).init(wrapper, recognizerOptions);
                parcel2.writeNoException();
                parcel2.writeInt(0);
                return true;
            case 2:
                parcel.enforceInterface("com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
                Bundle bundle = parcel.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(parcel) : null;
                ImageFrame frame = parcel.readInt() != 0 ? (ImageFrame) ImageFrame.CREATOR.createFromParcel(parcel) : null;
                if (parcel.readInt() != 0) {
                    recognizerOptions = (RecognizerOptions) RecognizerOptions.CREATOR.createFromParcel(parcel);
                }
                DocumentResult result = ((OcrService) this).detect(bundle, frame, recognizerOptions);
                parcel2.writeNoException();
                // The reply holds a 1 flag followed by the result, or a 0 flag for null, so the
                // caller knows whether to read a DocumentResult.
                if (result != null) {
                    parcel2.writeInt(1);
                    result.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            case 3:
                parcel.enforceInterface("com.huawei.hms.ml.common.ocr.IRemoteTextRecognizerDelegate");
                ((OcrService) this).release();
                parcel2.writeNoException();
                parcel2.writeInt(0);
                return true;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
