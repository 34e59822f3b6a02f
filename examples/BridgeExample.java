/*
 * Runs one bridge method from the command line under Robolectric, the way the web page would call
 * it. It builds the web-view activity, wraps it in a DouYinWebInterface and parses the arg system
 * property into a JSONObject. It then invokes each public method whose name equals the call
 * property. Afterwards it drains the main looper so posted work has run, and prints the next
 * started activity with its extras, the latest toast and the latest dialog.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.quavafen.stepaward.business.web.DouYinWebInterface;
import com.quavafen.stepaward.business.web.OnlineCustomerServiceWebViewActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.CompletionHandler;

/**
 * Calls one bridge method as the web page would:
 * mvn -q test -Dtest=BridgeExample -Dcall=checkFunction -Darg='{"":"staticEnergy"}'
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {
    @Test
    public void call() throws Exception {
        Activity page = Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity.class).setup().get();
        DouYinWebInterface bridge = new DouYinWebInterface(page);
        // When the arg property is unset, the argument is an empty JSON object.
        JSONObject arg = new JSONObject(System.getProperty("arg", "{}"));
        CompletionHandler<String> handler = new CompletionHandler<String>() {
            @Override
            public void complete(String retValue) {
                System.out.println("answered: " + retValue);
            }

            @Override
            public void complete() {
                System.out.println("answered with no value");
            }
        };
        // getMethods includes every public method, so each overload that shares the name is
        // invoked. If the call property is unset or matches nothing, no method runs and only the
        // side effects are printed.
        for (Method method : DouYinWebInterface.class.getMethods()) {
            if (!method.getName().equals(System.getProperty("call"))) {
                continue;
            }
            try {
                // A method with two parameters also gets the handler; any other method gets arg
                // alone.
                Object result = method.getParameterCount() == 2
                        ? method.invoke(bridge, arg, handler) : method.invoke(bridge, arg);
                if (method.getReturnType() != void.class) {
                    System.out.println("returned: " + result);
                }
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown inside the bridge method so that it is printed
                // instead of ending the run.
                System.out.println("threw: " + e.getCause());
            }
        }
        // Runs the main-looper tasks the call posted, so toasts, dialogs and started activities
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(page).getNextStartedActivity();
        System.out.println("started: " + started + (started == null ? "" : " " + started.getExtras()));
        Toast toast = ShadowToast.getLatestToast();
        // A toast with its own view keeps its text in that view's android.R.id.message; otherwise
        // ShadowToast's recorded text is used.
        System.out.println("toast: " + (toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText()));
        System.out.println("dialog: " + ShadowDialog.getLatestDialog());
    }
}
