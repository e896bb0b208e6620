// Stand-in for the car host's account adapter (IAccountAdapter, which the car maker implements): the car's own
// account (id, name, type, signed in or not), set as the car's account system would set it, each change passed to
// the app's listener through AccountAdapterBase.updateAccountState.
package standin.carhost;

import com.bytedance.auto.lite.adaption.common.IAccountAdapter;
import com.bytedance.auto.lite.adaption.common.IAccountStatusListener;
import com.bytedance.auto.lite.adaption.common.ICarAccount;
import com.bytedance.auto.lite.adaption.platform.AccountAdapterBase;

import java.util.Map;

public final class CarAccountAdapter extends AccountAdapterBase {
    /** The car's account; its id reads empty while no one is signed in on the car. */
    private final class CarAccount implements ICarAccount {
        String id = "", name = "", type = "oem";
        boolean login;

        public String getCarAccountId() { return login ? id : ""; }
        public String getCarAccountName() { return login ? name : ""; }
        public String getAccountType() { return type; }
        public boolean isCarAccountLogin() { return login; }
        public Map<String, String> getLoginExtraParams() { return ICarAccount.DefaultImpls.getLoginExtraParams(this); }
        public Map<String, String> getBindExtraParams() { return ICarAccount.DefaultImpls.getBindExtraParams(this); }
    }

    private final CarAccount account = new CarAccount();

    /** Someone signs in on the car (or another account takes its place). */
    public void signIn(String id, String name, String type) {
        account.id = id;
        account.name = name;
        account.type = type;
        account.login = true;
        updateAccountState(true);
    }

    /** The car's account signs out. */
    public void signOut() {
        account.login = false;
        updateAccountState(false);
    }

    @Override
    public ICarAccount getCarAccount() { return account; }

    @Override
    public boolean isAccountIdValid(String accountId) { return IAccountAdapter.DefaultImpls.isAccountIdValid(this, accountId); }

    @Override
    public void notifyCarAccountLogin() { IAccountAdapter.DefaultImpls.notifyCarAccountLogin(this); }

    @Override
    public boolean unbindWhenLogout() { return IAccountAdapter.DefaultImpls.unbindWhenLogout(this); }

    /** A car account already signed in when the app starts signs the app in too. */
    @Override
    public boolean syncLoginWhenColdLaunch() { return true; }

    @Override
    public void goCarApp() { IAccountAdapter.DefaultImpls.goCarApp(this); }

    @Override
    public boolean gotoBindSystemPageAfterLogin() { return IAccountAdapter.DefaultImpls.gotoBindSystemPageAfterLogin(this); }

    @Override
    public IAccountStatusListener createSystemAccountListener() { return IAccountAdapter.DefaultImpls.createSystemAccountListener(this); }
}
