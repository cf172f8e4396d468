/*
 * Shows one product fetched by the id in the launching intent, fills the price and tax views from
 * the first record of the response, and lets the user add a chosen quantity to the cart or buy it
 * now. The product fetch sets the shared fields Amount, taxableAmount, CGST, SGST, IGST, catid, bv
 * and image, which the quantity watcher and both button handlers later read. The quantity watcher
 * parses etQty into Quantity and multiplies the per-unit taxable and tax amounts into the total
 * views. Both buttons build the same cart payload from those fields and the shown texts. After a
 * successful insert, Buy Now also fetches the user's delivery addresses and opens either the
 * address list or the add-address screen.
 */
package com.solbetor.orangewallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solbetor.orangewallet.NetworkModel.InsertResponseModel;
import com.solbetor.orangewallet.NetworkModel.PostModel.PurchaseCardModel;
import com.solbetor.orangewallet.NetworkModel.ProductDetailNetworkModel;
import com.solbetor.orangewallet.NetworkModel.RepurchaseDeliveryAddressNetworkModel;
import com.solbetor.orangewallet.Utils.IP;
import com.solbetor.orangewallet.Utils.LoadingDialog;
import com.solbetor.orangewallet.Utils.MyWebServices;
import com.solbetor.orangewallet.Utils.User;
import com.solbetor.orangewallet.adapter.ProductImagesAdapter;
import com.solbetor.orangewallet.model.ProductImages;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepurchaseItemDetailActivity extends AppCompatActivity {

    private ViewPager productImagesViewPager;
    /**
     * Page indicator for the image pager; it is linked to the pager only in LoadImages, after the
     * product data arrives.
     */
    private TabLayout viewPagerIndicater;
    private TextView tvProductName,tvProductPrice,tvTaxableAmount,
            tvCGSTPer,tvCGSTAmt,tvSGSTPer,tvSGSTAmt,tvTotalTaxableAmount,tvTotalCGSTAmt,tvTotalSGSTAmt,
            tvTotalIGSTAmt,tvIGSTPer,tvIGSTAmt,btnAddToCard;
    private RadioButton rbLeft,rbRight;
    private Button btnBuyNow;
    private EditText etQty;
    private String productid="";
    private User user;

    /**
     * Copied from the product record and passed unchanged into every cart payload.
     */
    private String catid,bv;

    /**
     * Per-unit values parsed from the product response. The quantity watcher multiplies them to
     * get the totals; they are never changed after the fetch.
     */
    private double Amount=0.0, TotalAmount=0.0, taxableAmount=0.0, CGST=0.0, SGST=0.0, IGST=0.0;
    /**
     * Last value parsed from etQty by the quantity watcher. It stays 0 until the user enters a
     * non-blank quantity, and it is the multiplier for the line total Amount * Quantity that is
     * sent with the cart.
     */
    private int Quantity=0;

    private MyWebServices api;
    /**
     * Each dialog covers one kind of request. Its current value is handed back to
     * LoadingDialog.ShowDialog and the returned dialog is stored, so the callbacks of that request
     * dismiss the right one.
     */
    private Dialog productDialog,cartDialog,addressDialog ;

    /**
     * File name of the first product image, sent with the cart payload.
     */
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repurchase_item_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Product Detail");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        productImagesViewPager = (ViewPager)findViewById(R.id.product_images_view_pager);
        viewPagerIndicater = (TabLayout)findViewById(R.id.viewpaper_indicater);
        tvProductName=(TextView)findViewById(R.id.tvProductName);
        tvProductPrice=(TextView)findViewById(R.id.tvProductPrice);
        tvTaxableAmount=(TextView)findViewById(R.id.tvTaxableAmount);

        tvCGSTPer=(TextView) findViewById(R.id.tvCGSTPer);
        tvCGSTAmt=(TextView) findViewById(R.id.tvCGSTAmt);
        tvSGSTPer=(TextView) findViewById(R.id.tvSGSTPer);
        tvSGSTAmt=(TextView) findViewById(R.id.tvSGSTAmt);
        tvTotalTaxableAmount=(TextView)findViewById(R.id.tvTotalTaxableAmount);
        tvTotalCGSTAmt=(TextView) findViewById(R.id.tvTotalCGSTAmt);
        tvTotalSGSTAmt=(TextView) findViewById(R.id.tvTotalSGSTAmt);
        tvTotalIGSTAmt=(TextView) findViewById(R.id.tvTotalIGSTAmt);
        tvIGSTPer=(TextView) findViewById(R.id.tvIGSTPer);
        tvIGSTAmt=(TextView) findViewById(R.id.tvIGSTAmt);
        rbLeft=(RadioButton) findViewById(R.id.rbLeft);
        rbRight=(RadioButton) findViewById(R.id.rbRight);
        btnAddToCard=(TextView)findViewById(R.id.btnAddToCard);
        btnBuyNow=(Button)findViewById(R.id.btnBuyNow);
        etQty=(EditText)findViewById(R.id.etQty);

        // The same id drives both the detail fetch and the product id in each cart payload.
        productid = getIntent().getStringExtra("id");

        user = new User(RepurchaseItemDetailActivity.this);

        api = MyWebServices.retrofit.create(MyWebServices.class);
        // The request is only created here. It is enqueued further down after Buy Now is wired,
        // and the loading dialog shown next stays up until one of its callbacks dismisses it.
        Call<List<ProductDetailNetworkModel>> call = api.GetProductDetailById(productid);
        productDialog = LoadingDialog.ShowDialog(RepurchaseItemDetailActivity.this,false,productDialog);

        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quantity that is empty or only whitespace sends nothing and shows a toast
                // instead.
                if(!etQty.getText().toString().trim().equals(""))
                {

                    // The payload mixes parsed fields with texts read back from the views: the
                    // per-unit amounts as shown, the totals as last written by the quantity
                    // watcher, and the percentage labels. For example, Amount 250.0 with Quantity
                    // 2 gives the line total "500.0".
                    PurchaseCardModel purchaseCard=new PurchaseCardModel(catid, productid, tvProductName.getText().toString(), image,
                            String.valueOf(Amount), bv, etQty.getText().toString(), String.valueOf(Amount * Quantity)
                            ,tvTaxableAmount.getText().toString(), tvCGSTAmt.getText().toString(), tvSGSTAmt.getText().toString(),
                            tvIGSTAmt.getText().toString(),
                            tvTotalTaxableAmount.getText().toString(), tvTotalCGSTAmt.getText().toString(), tvTotalSGSTAmt.getText().toString(),
                            tvTotalIGSTAmt.getText().toString(), tvCGSTPer.getText().toString(), tvSGSTPer.getText().toString(), tvIGSTPer.getText().toString(),
                            user.getName(), IP.getIPAddress(true));

                    Call<List<InsertResponseModel>> insertCall=api.InsertProductInCard(purchaseCard);

                    cartDialog=LoadingDialog.ShowDialog(RepurchaseItemDetailActivity.this, false, cartDialog);

                    insertCall.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call,
                                               Response<List<InsertResponseModel>> response) {
                            if(response.isSuccessful()){
                                // The insert counts as done only when the first returned record's
                                // message equals "1"; any other value shows "Failed".
                                if(response.body().get(0).getMsg().equals("1")){
                                    // The address lookup runs only after the item was stored, so
                                    // checkout never moves on for a failed insert. The "0" is
                                    // passed to the service as it stands.
                                    Call<List<RepurchaseDeliveryAddressNetworkModel>> addressCall = api.GetRepurchaseDeliveryAddress( user.getName(),"0");
                                    addressDialog = LoadingDialog.ShowDialog(RepurchaseItemDetailActivity.this,false,addressDialog);

                                    addressCall.enqueue(new Callback<List<RepurchaseDeliveryAddressNetworkModel>>() {
                                        @Override
                                        public void onResponse(Call<List<RepurchaseDeliveryAddressNetworkModel>> call,
                                                               Response<List<RepurchaseDeliveryAddressNetworkModel>> response) {
                                            if(response.isSuccessful()){
                                                // If the user already has addresses, they pick one
                                                // from the list. An empty list sends them to the
                                                // screen for adding one first.
                                                if(response.body().size()>0){
                                                    Intent i = new Intent(RepurchaseItemDetailActivity.this,MyAddressesActivity.class);
                                                    startActivity(i);
                                                }else {
                                                    Intent i = new Intent(RepurchaseItemDetailActivity.this,AddAddressActivity.class);
                                                    startActivity(i);
                                                }
                                            }else {
                                                Toast.makeText(RepurchaseItemDetailActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                            }
                                            // Reached on both success and HTTP error, so the
                                            // address loader is always closed; onFailure closes it
                                            // as well.
                                            addressDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<List<RepurchaseDeliveryAddressNetworkModel>> call,
                                                              Throwable t) {
                                            Toast.makeText(RepurchaseItemDetailActivity.this, t.getMessage()
                                                    , Toast.LENGTH_SHORT).show();
                                            addressDialog.dismiss();
                                        }
                                    });
                                }
                                else {
                                    Toast.makeText(RepurchaseItemDetailActivity.this, "Failed"
                                            , Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(RepurchaseItemDetailActivity.this, "Unknown Error Occurred"
                                        , Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed on every response branch. When the insert succeeded, the
                            // address request has already been started by this point, and its own
                            // dialog covers it.
                            cartDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            Toast.makeText(RepurchaseItemDetailActivity.this, t.getMessage()
                                    , Toast.LENGTH_SHORT).show();
                            cartDialog.dismiss();
                        }
                    });
                }else {
                    Toast.makeText(RepurchaseItemDetailActivity.this, "Enter quantity."
                            , Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Retrofit delivers these callbacks on the main thread, so the views are updated directly
        // inside them.
        call.enqueue(new Callback<List<ProductDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<ProductDetailNetworkModel>> call,
                                   Response<List<ProductDetailNetworkModel>> response) {
                if(response.isSuccessful()){
                    if(response.body().size()>0){
                        List<ProductImages> list = new ArrayList<>();
                        // One pager entry for each of the three image fields, in this order. Only
                        // the image-name argument is filled in.
                        list.add(new ProductImages("","","",response.body().get(0).getProductImage(),""));
                        list.add(new ProductImages("","","",response.body().get(0).getProductimage2(),""));
                        list.add(new ProductImages("","","",response.body().get(0).getProductimage3(),""));
                        // Only the first image name is kept for the cart payload.
                        image = response.body().get(0).getProductImage();
                        LoadImages(list);
                        // The server strings are parsed to doubles for the quantity
                        // multiplication, while the views show the original strings unchanged.
                        Amount=Double.valueOf(response.body().get(0).getAmount());
                        taxableAmount=Double.valueOf(response.body().get(0).getTaxableAmt());
                        CGST=Double.valueOf(response.body().get(0).getCGSTAmount());
                        SGST=Double.valueOf(response.body().get(0).getSGSTAmount());
                        IGST=Double.valueOf(response.body().get(0).getIGSTAmount());

                        catid=response.body().get(0).getCategoryId();
                        bv=response.body().get(0).getBV();


                        tvProductName.setText(response.body().get(0).getProductName());
                        // The view shows the raw amount string with a "Rs. " prefix, so for "250"
                        // it reads "Rs. 250".
                        tvProductPrice.setText("Rs. " +response.body().get(0).getAmount());

                        tvTaxableAmount.setText(response.body().get(0).getTaxableAmt());
                        tvCGSTPer.setText(response.body().get(0).getCGST_RATE_Parsent());
                        tvSGSTPer.setText(response.body().get(0).getSGST_RATE_Parsent());
                        tvIGSTPer.setText(response.body().get(0).getIGST_RATE_Parsent());
                        tvCGSTAmt.setText(response.body().get(0).getCGSTAmount());
                        tvSGSTAmt.setText(response.body().get(0).getSGSTAmount());
                        tvIGSTAmt.setText(response.body().get(0).getIGSTAmount());
                        // The totals start equal to the per-unit values, as for quantity 1, until
                        // the user types a quantity.
                        tvTotalTaxableAmount.setText(response.body().get(0).getTaxableAmt());
                        tvTotalCGSTAmt.setText(response.body().get(0).getCGSTAmount());
                        tvTotalSGSTAmt.setText(response.body().get(0).getSGSTAmount());
                        tvTotalIGSTAmt.setText(response.body().get(0).getIGSTAmount());

                    }else {
                        Toast.makeText(RepurchaseItemDetailActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(RepurchaseItemDetailActivity.this, "Unknown Error Occurred"
                            , Toast.LENGTH_SHORT).show();
                }
                // Closed after success, an empty list and an HTTP error alike.
                productDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<ProductDetailNetworkModel>> call, Throwable t) {
                Toast.makeText(RepurchaseItemDetailActivity.this, t.getMessage()
                        , Toast.LENGTH_SHORT).show();
                productDialog.dismiss();
            }
        });
        // Recomputes the total views after every edit of the quantity.
        etQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text leaves Quantity and the totals as they were. For example, "3" with
                // taxableAmount 100.0 and CGST 9.0 shows "300.0" and "27.0".
                if(!s.toString().trim().equals("")){
                    Quantity=Integer.valueOf(s.toString());
                    // String.valueOf on a double always prints a decimal part, so whole results
                    // appear as e.g. "300.0".
                    tvTotalTaxableAmount.setText(String.valueOf(Quantity*taxableAmount));
                    tvTotalCGSTAmt.setText(String.valueOf(Quantity*CGST));
                    tvTotalSGSTAmt.setText(String.valueOf(Quantity*SGST));
                    tvTotalIGSTAmt.setText(String.valueOf(Quantity*IGST));
                }
            }
        });

        // Uses the same validation and payload as Buy Now. It stays on this screen and only
        // reports the result in a toast.
        btnAddToCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!etQty.getText().toString().trim().equals(""))
                {

                    // Built the same way as the Buy Now payload, so a change to one should be
                    // matched in the other.
                    PurchaseCardModel purchaseCard=new PurchaseCardModel(catid, productid, tvProductName.getText().toString(), image,
                            String.valueOf(Amount), bv, etQty.getText().toString(), String.valueOf(Amount * Quantity)
                            ,tvTaxableAmount.getText().toString(), tvCGSTAmt.getText().toString(), tvSGSTAmt.getText().toString(),
                            tvIGSTAmt.getText().toString(),
                            tvTotalTaxableAmount.getText().toString(), tvTotalCGSTAmt.getText().toString(), tvTotalSGSTAmt.getText().toString(),
                            tvTotalIGSTAmt.getText().toString(), tvCGSTPer.getText().toString(), tvSGSTPer.getText().toString(), tvIGSTPer.getText().toString(),
                            user.getName(), IP.getIPAddress(true));

                    Call<List<InsertResponseModel>> call=api.InsertProductInCard(purchaseCard);

                    cartDialog=LoadingDialog.ShowDialog(RepurchaseItemDetailActivity.this, false, cartDialog);

                    call.enqueue(new Callback<List<InsertResponseModel>>() {
                        @Override
                        public void onResponse(Call<List<InsertResponseModel>> call,
                                               Response<List<InsertResponseModel>> response) {
                            if(response.isSuccessful()){
                                // The same "1" success code as in Buy Now.
                                if(response.body().get(0).getMsg().equals("1")){
                                    Toast.makeText(RepurchaseItemDetailActivity.this, "Added in card successfull..!"
                                            , Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(RepurchaseItemDetailActivity.this, "Failed"
                                            , Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(RepurchaseItemDetailActivity.this, "Unknown Error Occurred"
                                        , Toast.LENGTH_SHORT).show();
                            }
                            // Closed on every response branch; onFailure below closes it too.
                            cartDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                            Toast.makeText(RepurchaseItemDetailActivity.this, t.getMessage()
                                    , Toast.LENGTH_SHORT).show();
                            cartDialog.dismiss();
                        }
                    });
                }else {
                    Toast.makeText(RepurchaseItemDetailActivity.this, "Enter quantity."
                            , Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Turns image names into full addresses by putting a fixed base address in front of each one.
     * It then gives the list to the pager adapter, one page per entry.
     */
    private void LoadImages(List<ProductImages> list) {
        List<String> images = new ArrayList<>();
        for(ProductImages m : list) {
            images.add("https://shop.example/ProductImage/" + m.getImage() );
        }
        ProductImagesAdapter adapter = new ProductImagesAdapter(images);
        productImagesViewPager.setAdapter(adapter);
        // Passing true makes the indicator refresh itself when the adapter's contents change.
        viewPagerIndicater.setupWithViewPager(productImagesViewPager, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the cart menu, whose nav_add_new item is handled below.
        getMenuInflater().inflate(R.menu.my_cart_menu ,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The toolbar's up arrow closes this screen and goes back to the previous one.
            case android.R.id.home:
                finish();
                return true;
            // Opens the cart. With no return in this case, control falls through to the superclass
            // call instead of returning true.
            case R.id.nav_add_new:
                Intent i = new Intent(RepurchaseItemDetailActivity.this,MyCartActivity.class);
                startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }
}
