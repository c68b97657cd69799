/*
 * Runs an in-game shop with five purchasable items, drawn from 23 preloaded bitmaps. A press
 * inside one of five item rectangles selects that item through TouchDown, while TouchDown2 records
 * whether the press landed on the back or buy button. TouchUp then acts on those flags and clears
 * them. Buying opens a confirmation AlertDialog whose neutral button takes the price from the
 * shared UiScreen.Money and raises a counter or stat held by UiScreen, PlayerScreen or
 * MainView.instance.uiScreen. draw renders the selection, prices, balance and button states from
 * the same fields.
 */
package jmfx.st.Screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import jmfx.st.Main.MainView;
import jmfx.st.Tools.Tools;

/**
 * Its own state is the selection flags and prices below. Each purchase reads and writes fields of
 * other screens, reached through MainView.instance.
 */
public class ShopScreen extends Screen {
    public ShopScreen(SurfaceView surfaceView) {
        // Loads bitmaps named shop0 through shop22 into images. The indices used in draw depend on
        // this naming order: 0 is the background, 1 to 10 are item tiles, 11 to 16 are the panel
        // at y 490 and its per-item overlays, 17 to 20 are the buttons, and 21 and 22 sit beside
        // the balance and the prices.
        for (int i = 0; i < images.length; i++) {
            images[i] = Tools.createBitmapByName(surfaceView, "shop" + i);
        }
        // reset sets the initial selection and prices. Without it every price would stay 0 and
        // selectedItem would be 0, so no item overlay would be drawn.
        reset();
    }

    /**
     * Only changes the selection. Buying and leaving are driven by TouchDown2 and TouchUp.
     */
    @Override
    public void TouchDown(float x, float y) {
        // Each test is a 165-by-193 hit rectangle at the spot where draw places that item's tile;
        // for item 1 that is x 66 to 231 and y 110 to 303. A touch outside all five rectangles
        // leaves the current selection unchanged.
        if (x >= 66 && x <= 66 + 165 && y >= 110 && y <= 110 + 193) {
            isProp1 = true;
            // One isPropN flag is set and the others are cleared, so draw highlights a single
            // tile. selectedItem carries the same choice as a number for TouchUp and for the panel
            // overlay.
            isProp2 = isProp3 = isProp4 = isProp5 = false;
            selectedItem = 1;
        }
        if (x >= 250 && x <= 250 + 165 && y >= 110 && y <= 110 + 193) {
            isProp2 = true;
            isProp1 = isProp3 = isProp4 = isProp5 = false;
            selectedItem = 2;
        }
        // This rectangle overlaps item 1's (y 300 to 303) and item 4's (x 160 to 165). The tests
        // run in order with no early return, so the last match wins: a touch at x 162, y 350 first
        // selects item 3, then item 4.
        if (x >= 0 && x <= 0 + 165 && y >= 300 && y <= 300 + 193) {
            isProp3 = true;
            isProp1 = isProp2 = isProp4 = isProp5 = false;
            selectedItem = 3;
        }
        if (x >= 160 && x <= 160 + 165 && y >= 300 && y <= 300 + 193) {
            isProp4 = true;
            isProp1 = isProp2 = isProp3 = isProp5 = false;
            selectedItem = 4;
        }
        if (x >= 316 && x <= 316 + 165 && y >= 300 && y <= 300 + 193) {
            isProp5 = true;
            isProp1 = isProp2 = isProp3 = isProp4 = false;
            selectedItem = 5;
        }

    }

    /**
     * Sets isBack and isBuy from a press on the bottom button strip (y 745 to 800). Both flags are
     * recomputed on every call, so a press elsewhere clears them. Only this method sets them true,
     * so it must run for a press before TouchUp can act on buy or back.
     */
    public void TouchDown2(float x, float y) {
        if (x >= 0 && x <= 0 + 197 && y >= 745 && y <= 745 + 55) {
            isBack = true;
        } else {
            isBack = false;
        }
        if (x >= 288 && x <= 288 + 192 && y >= 745 && y <= 745 + 55) {
            isBuy = true;
        } else {
            isBuy = false;
        }
    }

    /**
     * Decides what a release does from the flags set at press time; the release coordinates are
     * not read.
     */
    @Override
    public void TouchUp(float x, float y) {
        // A release on buy acts on whichever item TouchDown last selected.
        if (isBuy) {

            // Each case only shows a dialog and returns. The deduction and the stat change run
            // later, in the neutral button's listener, and only if the player presses it. The
            // negative button and the one-button notices just close the dialog.
            switch (selectedItem) {
                case 1:
                    // The balance must cover price1 (200 after reset) before a confirmation is
                    // offered; otherwise a one-button notice is shown.
                    if (UiScreen.Money >= price1) {
                        new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u052e\u057d\ufffd\ufffd")
                                .setMessage("\ufffd\u01f7\ufffd\u0237\ufffd\u03f9\ufffd\ufffd\ufffd")
                                .setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deducts the price and saves the new balance first, then
                                        // increments LIAO and saves it, so both stored values
                                        // change on each confirmed purchase.
                                        UiScreen.Money -= price1;
                                        Tools.SaveMoney(UiScreen.Money, MainView.instance.main);
                                        UiScreen.LIAO++;
                                        Tools.SaveLIAO(UiScreen.LIAO, MainView.instance.main);
                                    }
                                }).show();

                    } else {
                        // Shown when the balance is short; its only button closes the dialog.
                        new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u02be")
                                .setMessage("\ufffd\ufffd\u04b2\ufffd\ufffd\ufffd")
                                .setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }

                    break;
                case 2:
                    // Item 2 raises a rank tied to the player's current model: model 1 uses rank1
                    // and model 2 uses rank2. For any other model value nothing is shown.
                    if (MainView.instance.playerScreen.model == 1) {
                        // Rank is capped at 3. With rank1 at 2, a purchase brings it to 3, and
                        // after that the else notice appears instead of a purchase offer.
                        if (PlayerScreen.rank1 < 3) {
                            if (UiScreen.Money >= price2) {
                                new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd")
                                        .setMessage("\ufffd\u01f7\ufffd\u0237\ufffd\u03f9\ufffd\ufffd\ufffd")
                                        .setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UiScreen.Money -= price2;
                                                Tools.SaveMoney(UiScreen.Money, MainView.instance.main);

                                                // The rank is changed in memory only; no Tools save
                                                // call follows it here, unlike LIAO, LIFE and KILL.
                                                PlayerScreen.rank1++;

                                            }
                                        }).show();

                            } else {
                                new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u02be")
                                        .setMessage("\ufffd\ufffd\u04b2\ufffd\ufffd\ufffd")
                                        .setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                            }
                        } else {
                            new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u02be")
                                    .setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\udbae\udfe3\ufffd\ufffd\ufffd\ufffd\ufffd\u04aa\ufffd\ufffd\ufffd\ufffd")
                                    .setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();
                        }
                    } else if (MainView.instance.playerScreen.model == 2) {
                        // Same flow as model 1, using rank2 with the same cap of 3.
                        if (PlayerScreen.rank2 < 3) {
                            if (UiScreen.Money >= price2) {
                                new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd")
                                        .setMessage("\ufffd\u01f7\ufffd\u0237\ufffd\u03f9\ufffd\ufffd\ufffd")
                                        .setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UiScreen.Money -= price2;
                                                Tools.SaveMoney(UiScreen.Money, MainView.instance.main);

                                                PlayerScreen.rank2++;

                                            }
                                        }).show();

                            } else {
                                new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u02be")
                                        .setMessage("\ufffd\ufffd\u04b2\ufffd\ufffd\ufffd")
                                        .setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                            }
                        } else {
                            new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u02be")
                                    .setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\udbae\udfe3\ufffd\ufffd\ufffd\ufffd\ufffd\u04aa\ufffd\ufffd\ufffd\ufffd")
                                    .setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();
                        }
                    }
                    break;
                case 3:
                    // Item 3 adds 50 to uiScreen.w, up to a ceiling of 274. Once w reaches 274
                    // only the notice appears.
                    if (MainView.instance.uiScreen.w < 274) {
                        if (UiScreen.Money >= price3) {
                            new AlertDialog.Builder(MainView.instance.main).setTitle("\u046a\ufffd\ufffd")
                                    .setMessage("\ufffd\u01f7\ufffd\u0237\ufffd\u03f9\ufffd\ufffd\ufffd")
                                    .setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            UiScreen.Money -= price3;
                                            Tools.SaveMoney(UiScreen.Money, MainView.instance.main);

                                            // The clamp holds w at 274. From w = 250, adding 50
                                            // gives 300, which is set back to 274, so the last
                                            // purchase can add less than 50.
                                            MainView.instance.uiScreen.w += 50;

                                            if (MainView.instance.uiScreen.w >= 274) {
                                                MainView.instance.uiScreen.w = 274;
                                            }


                                        }
                                    }).show();

                        } else {
                            new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u02be")
                                    .setMessage("\ufffd\ufffd\u04b2\ufffd\ufffd\ufffd")
                                    .setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).show();
                        }
                    } else {
                        new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u02be")
                                .setMessage("\ufffd\ufffd\u046a\u05f4\u032c\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04aa\ufffd\ufffd\ufffd\ufffd")
                                .setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                    break;
                case 4:
                    // Item 4 increments the LIFE count and saves it after saving the balance.
                    if (UiScreen.Money >= price4) {
                        new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\ufffd\ufffd").setMessage("\ufffd\u01f7\ufffd\u0237\ufffd\u03f9\ufffd\ufffd\ufffd")
                                .setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        UiScreen.Money -= price4;
                                        Tools.SaveMoney(UiScreen.Money, MainView.instance.main);

                                        UiScreen.LIFE++;
                                        Tools.SaveLIFE(UiScreen.LIFE, MainView.instance.main);
                                    }
                                }).show();

                    } else {
                        new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u02be")
                                .setMessage("\ufffd\ufffd\u04b2\ufffd\ufffd\ufffd")
                                .setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                    break;
                case 5:
                    // Item 5 follows the same pattern for KILL.
                    if (UiScreen.Money >= price5) {
                        new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u0271")
                                .setMessage("\ufffd\u01f7\ufffd\u0237\ufffd\u03f9\ufffd\ufffd\ufffd")
                                .setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        UiScreen.Money -= price5;
                                        Tools.SaveMoney(UiScreen.Money, MainView.instance.main);

                                        UiScreen.KILL++;
                                        Tools.SaveKILL(UiScreen.KILL, MainView.instance.main);
                                    }
                                }).show();

                    } else {
                        new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\u02be")
                                .setMessage("\ufffd\ufffd\u04b2\ufffd\ufffd\ufffd")
                                .setNeutralButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                    break;

                // selectedItem is only ever set to 1 to 5 by reset or TouchDown, so any other
                // value does nothing here.
                default:
                    break;
            }
            // This runs right after a dialog is shown, before any button is pressed, so it stores
            // the balance as it stood at release. A confirmed purchase saves its new balance
            // inside the listener.
            Tools.SaveMoney(UiScreen.Money, MainView.instance.main);

        }
        if (isBack) {

            // Leaving needs confirmation. Only the neutral button sets CANVASINDEX to MENU; the
            // negative button closes the dialog and stays in the shop.
            new AlertDialog.Builder(MainView.instance.main).setTitle("\ufffd\ufffd\ufffd\ufffd")
                    .setMessage("\u0237\ufffd\ufffd\u04aa\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd")
                    .setNegativeButton("\ufffd\u06bf\ufffd\ufffd\ufffd\ufffd\ufffd", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setNeutralButton("\ufffd\u053a\ufffd\ufffd\ufffd\ufffd\ufffd", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Selection and prices are left as they are, because reset is not
                            // called when leaving.
                            MainView.CANVASINDEX = MainView.MENU;

                        }
                    }).show();
        }
        // Both flags are cleared after each release. This returns the buttons to their normal
        // images, and a later release without a new press on the strip does nothing.
        isBack = false;
        isBuy = false;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The background is drawn first, and every later bitmap is painted over it.
        canvas.drawBitmap(images[0], 0, 0, paint);
        canvas.drawBitmap(images[21], 83, 86, paint);
        // The balance is drawn with the digit bitmap im[15] taken from the shared uiScreen, next
        // to images[21].
        Tools.drawNumber(canvas, MainView.instance.uiScreen.im[15], paint, UiScreen.Money, 203.0F, 85.0F);
        // Each tile has an unselected bitmap and a selected bitmap at consecutive indices (1 and 2
        // for item 1, up to 9 and 10 for item 5). Each is placed at the same origin as its hit
        // rectangle in TouchDown.
        if (!isProp1) {
            canvas.drawBitmap(images[1], 66, 110, paint);
        } else {
            canvas.drawBitmap(images[2], 66, 110, paint);
        }
        if (!isProp2) {
            canvas.drawBitmap(images[3], 250, 110, paint);
        } else {
            canvas.drawBitmap(images[4], 250, 110, paint);
        }
        if (!isProp3) {
            canvas.drawBitmap(images[5], 0, 300, paint);
        } else {
            canvas.drawBitmap(images[6], 0, 300, paint);
        }
        if (!isProp4) {
            canvas.drawBitmap(images[7], 160, 300, paint);
        } else {
            canvas.drawBitmap(images[8], 160, 300, paint);
        }
        if (!isProp5) {
            canvas.drawBitmap(images[9], 316, 300, paint);
        } else {
            canvas.drawBitmap(images[10], 316, 300, paint);
        }

        // images[22] is drawn beside each price, and the price digits use im[3]. All five prices
        // are 200 after reset.
        canvas.drawBitmap(images[22], 98, 260, paint);
        Tools.drawNumber(canvas, MainView.instance.uiScreen.im[3], paint, price1, 120.0F, 258.0F);

        canvas.drawBitmap(images[22], 283, 260, paint);
        Tools.drawNumber(canvas, MainView.instance.uiScreen.im[3], paint, price2, 305.0F, 258.0F);

        canvas.drawBitmap(images[22], 33, 450, paint);
        Tools.drawNumber(canvas, MainView.instance.uiScreen.im[3], paint, price3, 55.0F, 448.0F);

        canvas.drawBitmap(images[22], 193, 450, paint);
        Tools.drawNumber(canvas, MainView.instance.uiScreen.im[3], paint, price4, 215.0F, 448.0F);

        canvas.drawBitmap(images[22], 348, 450, paint);
        Tools.drawNumber(canvas, MainView.instance.uiScreen.im[3], paint, price5, 370.0F, 448.0F);


        // images[11] is always drawn at y 490, with the selected item's overlay on top at index
        // selectedItem + 11. A selectedItem of 0 leaves only the base.
        canvas.drawBitmap(images[11], 0, 490, paint);
        switch (selectedItem) {
            case 1:
                canvas.drawBitmap(images[12], 0, 490, paint);
                break;
            case 2:
                canvas.drawBitmap(images[13], 0, 490, paint);
                break;
            case 3:
                canvas.drawBitmap(images[14], 0, 490, paint);
                break;
            case 4:
                canvas.drawBitmap(images[15], 0, 490, paint);
                break;
            case 5:
                canvas.drawBitmap(images[16], 0, 490, paint);
                break;
            default:
                break;
        }
        // Back and buy show their pressed images, 18 and 20, while TouchDown2's flags are set,
        // which is between a press on the strip and its release.
        if (!isBack) {
            canvas.drawBitmap(images[17], 0, 745, paint);
        } else {
            canvas.drawBitmap(images[18], 0, 745, paint);
        }
        if (!isBuy) {
            canvas.drawBitmap(images[19], 288, 745, paint);
        } else {
            canvas.drawBitmap(images[20], 288, 745, paint);
        }
    }

    @Override
    public void updata() {

    }

    /**
     * Restores the first item's selection and sets all five prices to 200. It does not touch the
     * balance or any bought stat.
     */
    public void reset() {
        isProp1 = true;
        isProp5 = isProp4 = isProp3 = isProp2 = isBack = isBuy = false;
        selectedItem = 1;
        price1 = price2 = price3 = price4 = price5 = 200;
    }

    /**
     * 23 slots, filled in the constructor from shop0 to shop22.
     */
    Bitmap[] images = new Bitmap[23];
    /**
     * isPropN marks which tile is drawn highlighted. isBack and isBuy hold only from a TouchDown2
     * press to the next TouchUp.
     */
    boolean isProp1, isProp2, isProp3, isProp4, isProp5, isBack, isBuy;
    /**
     * Per-item prices, 200 each after reset. Each is compared with UiScreen.Money and subtracted
     * from it on purchase.
     */
    int price1, price2, price3, price4, price5;
    /**
     * Set to 1 to 5 by reset or TouchDown. It picks both the purchase branch in TouchUp and the
     * panel overlay in draw.
     */
    int selectedItem;
}
