// Declares the framework's android.os.Bundle as a parcelable for Debian's aidl, which has no
// framework.aidl; it generates no code.
package android.os;

parcelable Bundle;
