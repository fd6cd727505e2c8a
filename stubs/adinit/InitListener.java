// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
package adinit;

public interface InitListener {
    void onInitializationComplete(InitResult result);
}
