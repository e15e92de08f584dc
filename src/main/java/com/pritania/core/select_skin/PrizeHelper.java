package com.pritania.core.select_skin;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The exchange ticker: lines of recent exchanges by other players, users' numbers masked. */
public class PrizeHelper {
    private static final String[] PRIZES = {"典藏皮肤", "史诗皮肤", "传说皮肤", "限定皮肤", "888金币"};

    public static List<String> getPrize() {
        Random random = new Random();
        List<String> prizes = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            prizes.add("恭喜 用户" + (100 + random.nextInt(900)) + "****" + random.nextInt(10) + " 兑换了 " + PRIZES[random.nextInt(PRIZES.length)]);
        }
        return prizes;
    }
}
