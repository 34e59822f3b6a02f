/*
 * Exercises the web bridge's SDK-backed methods under Robolectric: each test calls a bridge method
 * with a JSON argument and the shared handler, then checks what was answered, toasted or started.
 * Installing packages through the shadow package manager switches the installed-app checks. The
 * SDK core's pay flag and the xm.ark.publicKey system property are static state, so the tests that
 * set them put them back to the defaults.
 */
package com.quavafen.stepaward.business.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.xm.ark.adcore.core.o0O000o;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SdkJobsTest extends BridgeTestBase {
    /**
     * A bare PackageInfo with only the package name is enough for the bridge's installed checks to
     * see the app.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(page.get().getPackageManager()).installPackage(info);
    }

    @Test
    public void installChecksFollowThePhonesPackages() throws Exception {
        // Both checks answer false before the installs and true after, so the four answers read in
        // call order.
        bridge.checkHasInstallAlipay(new JSONObject(), handler);
        bridge.checkHasInstallWechat(new JSONObject(), handler);
        install("com.eg.android.AlipayGphone");
        install("com.tencent.mm");
        bridge.checkHasInstallAlipay(new JSONObject(), handler);
        bridge.checkHasInstallWechat(new JSONObject(), handler);
        assertEquals("[{\"\":false}, {\"\":false}, {\"\":true}, {\"\":true}]", answers.toString());
    }

    @Test
    public void aliPayAnswersTheOrdersOutcome() throws Exception {
        // org.json accepts single quotes; the amount 6 is the only value of the order.
        JSONObject order = new JSONObject("{'':6}");
        bridge.aliPay(order, handler);
        // Without the Alipay app installed, the bridge answers nothing at all.
        assertEquals(0, answers.size());
        install("com.eg.android.AlipayGphone");
        bridge.aliPay(order, handler);
        // The unpaid path answers an empty object and toasts the failure's message.
        assertEquals("{}", answers.get(0));
        assertEquals("order not paid", toast());
        // The flag is reset in finally, so a throwing call still leaves unpaid orders for later
        // tests.
        o0O000o.setPaysForTest(true);
        try {
            bridge.aliPay(order, handler);
        } finally {
            o0O000o.setPaysForTest(false);
        }
        // The paid answer carries the order as a string under the empty key, with 6 as both the
        // count and the string id.
        assertEquals("{\"commodityNum\":6,\"commodityID\":\"6\"}", new JSONObject(answers.get(1)).getString(""));
    }

    @Test
    public void decryptionUsesThePublicKeyOfTheSetting() throws Exception {
        // Encrypting with the private key means only the matching public key, read from the
        // property, can decrypt it.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
        String secret = Base64.encodeToString(
                cipher.doFinal("https://a.example/?q=%E6%AD%A5".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        JSONObject data = new JSONObject().put("", secret);
        System.setProperty("xm.ark.publicKey", Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        bridge.decryptPublicAes(data, handler);
        // stringDecode returns an empty string here and adds no answer, since only two answers are
        // recorded.
        assertEquals("", bridge.stringDecode(data, handler));
        // Without the property the key can't be built, so decryption fails and answers "".
        System.clearProperty("xm.ark.publicKey");
        bridge.decryptPublicAes(data, handler);
        assertEquals(Arrays.asList("https://a.example/?q=%E6%AD%A5", ""), answers);
    }

    @Test
    public void sdkPagesOpen() throws Exception {
        JSONObject scene = new JSONObject("{'':{'':true}}");
        bridge.deactivatingAccount(new JSONObject(), handler);
        bridge.openPrivacyPage(new JSONObject(), handler);
        bridge.openPrivacySecurityPage(new JSONObject(), handler);
        bridge.openUserAgreement(new JSONObject(), handler);
        bridge.userFeedback(new JSONObject(), handler);
        bridge.launchSceneSdkPage(scene);
        List<String> pages = new ArrayList<>();
        // started() gives the most recently started intent first and null once none remain.
        for (Intent intent = started(); intent != null; intent = started()) {
            pages.add(intent.getStringExtra("page"));
        }
        // The pages come newest first: the scene page was launched last and the deactivation page
        // first.
        assertEquals(Arrays.asList("scene", "feedback", "agreement", "setting", "policy", "deactivate"), pages);
    }

    @Test
    public void nyWechatLoginAnswersWithNoValue() {
        // Without WeChat the bridge only toasts. With it, the sign-in fails, and the two answers
        // both carry no value.
        bridge.nyWechatLogin(new JSONObject(), handler);
        assertEquals("toast nothing", toast());
        install("com.tencent.mm");
        bridge.nyWechatLogin(new JSONObject(), handler);
        assertEquals(Arrays.asList(null, null), answers);
    }

    @Test
    public void permissionDeniedTellsWhetherTheyAreRefusedForGood() {
        bridge.permissionDenied(new JSONObject(), handler);
        // Before the grant the refusal counts as for good (true). Granting the permission with the
        // empty name turns the answer to false.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        bridge.permissionDenied(new JSONObject(), handler);
        assertEquals("[{\"\":true}, {\"\":false}]", answers.toString());
    }
}
