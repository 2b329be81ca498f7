/*
 * Builds one hard-coded VR product from a JSON string and opens the movie player with it, putting
 * in one of four stream addresses depending on the button pressed. onCreate inflates the layout
 * and then calls InitDate, which parses the JSON into the shared bean field and sets its play type
 * and network mode. ToMovie later changes that same bean and sends it to MovieActivity, so
 * InitDate has to run before any ToMovie click, and onCreate makes sure of that.
 */
package com.bradadex.successseries.Test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.JsonParser;
import com.bradadex.httplib.http.Bean.AttributeBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.httplib.http.Utils.JsonUtils;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.Main.Acitivty.MovieActivity;

public class TestAllVRActivity extends AppCompatActivity {
    /**
     * Raw JSON text for the product. It starts empty, is assigned once in InitDate, and is read
     * only by the parse in that method.
     */
    String s1="";
    /**
     * Parsed product shared by InitDate and ToMovie. Each ToMovie click overwrites the first
     * download's file on this same object, so the address chosen by one button stays until another
     * button replaces it.
     */
    ProductBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_lx_all_vr);
        // InitDate must finish before any button can be tapped, because ToMovie dereferences bean
        // and would throw a NullPointerException while it is still null.
        InitDate();
    }

    /**
     * Chooses a stream by the clicked view's id and launches MovieActivity with the product. Index
     * 0 of downloads exists only because the embedded JSON has exactly one download entry; with no
     * downloads this would throw IndexOutOfBoundsException. A view id other than bt1 to bt4 leaves
     * the file unchanged, which before any button press is the parsed address.
     */
    public void ToMovie(View v){
        Intent it = new Intent(this, MovieActivity.class);
        Bundle bd = new Bundle();
        switch (v.getId()){
            case R.id.bt1:
                // Each case replaces only the file field, and the download's id and name keep
                // their parsed values.
                bean.downloads.get(0).file="https://media.videoshop.example/E04VR/index.m3u8";
                break;
            case R.id.bt2:
                bean.downloads.get(0).file="https://media.videoshop.example/E04VR/hs_6M.m3u8";
                break;
            case R.id.bt3:
                bean.downloads.get(0).file="https://media.videoshop.example/E04VR/hs_8M.m3u8";
                break;
            case R.id.bt4:
                bean.downloads.get(0).file="https://media.videoshop.example/E04VR/hs_10M.m3u8";
                break;
        }
        // The bean travels under the key "ProductBean", so MovieActivity must read it with the
        // same key. ProductBean has to be Serializable for this call to compile.
        bd.putSerializable("ProductBean",bean);
        it.putExtras(bd);
        startActivity(it);


    }


    /**
     * Fills bean from an embedded product record and then works out how it should be played.
     * PlayType is set after deserialization so that the parsed object is the one edited, and
     * NetWork is assigned last on every branch.
     */
    private void InitDate(){
        // The record holds one attribute named Video_Type with the single option "3D", and one
        // download. The rest of this class reads only these two parts.
        s1= "{\n" +
                "    \"title\": \"Sam Golfer VR 3\",\n" +
                "    \"id\": 638,\n" +
                "    \"created_at\": \"2017-06-08T19:01:53Z\",\n" +
                "    \"updated_at\": \"2017-07-12T21:06:01Z\",\n" +
                "    \"type\": \"simple\",\n" +
                "    \"status\": \"publish\",\n" +
                "    \"downloadable\": true,\n" +
                "    \"virtual\": true,\n" +
                "    \"permalink\": \"https://www.videoshop.example/product/sam-golfer-vr-3/\",\n" +
                "    \"sku\": \"SKUE03VR\",\n" +
                "    \"price\": \"6.99\",\n" +
                "    \"regular_price\": \"6.99\",\n" +
                "    \"sale_price\": null,\n" +
                "    \"price_html\": \"<span class=\\\"woocommerce-Price-amount amount\\\"><span class=\\\"woocommerce-Price-currencySymbol\\\">&#36;</span>6.99</span>\",\n" +
                "    \"taxable\": true,\n" +
                "    \"tax_status\": \"taxable\",\n" +
                "    \"tax_class\": \"\",\n" +
                "    \"managing_stock\": false,\n" +
                "    \"stock_quantity\": null,\n" +
                "    \"in_stock\": true,\n" +
                "    \"backorders_allowed\": false,\n" +
                "    \"backordered\": false,\n" +
                "    \"sold_individually\": true,\n" +
                "    \"purchaseable\": true,\n" +
                "    \"featured\": false,\n" +
                "    \"visible\": true,\n" +
                "    \"catalog_visibility\": \"visible\",\n" +
                "    \"on_sale\": false,\n" +
                "    \"product_url\": \"\",\n" +
                "    \"button_text\": \"\",\n" +
                "    \"weight\": null,\n" +
                "    \"dimensions\": {\n" +
                "        \"length\": \"\",\n" +
                "        \"width\": \"\",\n" +
                "        \"height\": \"\",\n" +
                "        \"unit\": \"in\"\n" +
                "    },\n" +
                "    \"shipping_required\": false,\n" +
                "    \"shipping_taxable\": true,\n" +
                "    \"shipping_class\": \"\",\n" +
                "    \"shipping_class_id\": null,\n" +
                "    \"description\": \"<div style=\\\"width: 70%; text-align:left; margin-left:auto; margin-right:auto;\\\">\\n<div id=\\\"s3mediastream1\\\">Loading the player...</div>\\n<p><script type=\\\"text/javascript\\\">\\nvar playerInstance = jwplayer(\\\"s3mediastream1\\\");playerInstance.setup({\\n\\t\\twidth:'100%',\\n\\t\\taspectratio:'16:9',fallback: false,\\n\\t\\tstretching: 'uniform',\\n\\t\\tskin:{url:'https://www.videoshop.example/wp-content/plugins/s3mediastream-video/assets/skins/bekle.css',name:'bekle'},logo:{\\n\\t\\t\\t\\tfile:'https://www.videoshop.example/wp-content/uploads/2017/05/watermark.png',\\n\\t\\t\\t\\tposition:'bottom-right',\\n\\t\\t\\t\\tlink:''\\n\\t\\t\\t},\\n\\t\\tabouttext:'Example Video Player',\\n\\t\\taboutlink:'https://www.videoshop.example',\\n\\t\\tplaylist: [{\\n\\t\\t\\t\\t\\timage: '',\\n\\t\\t\\t\\t\\ttitle: 'Sam Golfer VR 3',\\n\\t\\t\\t\\t\\tstereomode: 'monoscopic',\\n\\t\\t\\t\\t\\tsources: [\\n\\t\\t\\t\\t\\t{file: 'https://media.videoshop.example/E03VR/indexs.m3u8?Expires=1500438113&Signature=YOUR_CLOUDFRONT_SIGNATURE&Key-Pair-Id=YOUR_KEY_PAIR_ID'}\\t\\t\\t\\t\\t\\t\\n\\t\\t\\t\\t\\t]\\n\\t\\t\\t\\t}],\\n\\t\\t\\t\\tplugins: {'https://ssl.p.jwpcdn.com/player/plugins/vr/vr.js': {}}\\n\\t})\\n\\t\\t</script>\\n</div>\\n<p><strong>VR Lesson #3 </strong></p>\\n<ul>\\n<li><strong><em>Success Shot</em></strong> \u2013 Sam focuses on a difficult par 3 and shares the strategy he uses to tackle a critical hole in a round</li>\\n<li>Sit down with Sam and <strong><em>learn about his road to success</em></strong> and the sacrifices he has made to be at the top of the world of golf</li>\\n<li>Learn <strong><em>pre-game driving range practice routine</em></strong> and some key drills Sam uses including drills from legendary\u00a0coach Lee Trainer to get ready to play his best</li>\\n</ul>\\n\",\n" +
                "    \"short_description\": \"<p>VR Lesson #3</p>\\n<p>Success Shot \u2013 Sam focuses on a difficult par 3 and shares the strategy he uses to tackle a critical hole in a round<br />\\nSit down with Sam and learn about his road to success and the sacrifices he has made to be at the top of the world of golf<br />\\nLearn pre-game driving range practice routine and some key drills Sam uses including drills from legendary coach Lee Trainer to get ready to play his best</p>\\n\",\n" +
                "    \"reviews_allowed\": true,\n" +
                "    \"average_rating\": \"0.00\",\n" +
                "    \"rating_count\": 0,\n" +
                "    \"related_ids\": [\n" +
                "        323,\n" +
                "        518,\n" +
                "        315,\n" +
                "        521\n" +
                "    ],\n" +
                "    \"upsell_ids\": [],\n" +
                "    \"cross_sell_ids\": [],\n" +
                "    \"parent_id\": 0,\n" +
                "    \"categories\": [\n" +
                "        \"Golf\"\n" +
                "    ],\n" +
                "    \"tags\": [],\n" +
                "    \"images\": [\n" +
                "        {\n" +
                "            \"id\": 642,\n" +
                "            \"created_at\": \"2017-06-08T19:26:42Z\",\n" +
                "            \"updated_at\": \"2017-06-10T05:04:52Z\",\n" +
                "            \"src\": \"https://www.videoshop.example/wp-content/uploads/2017/03/66A8343.jpg\",\n" +
                "            \"title\": \"Sam Golfer VR 1\",\n" +
                "            \"alt\": \"\",\n" +
                "            \"position\": 0\n" +
                "        }\n" +
                "    ],\n" +
                "    \"featured_src\": \"https://www.videoshop.example/wp-content/uploads/2017/03/66A8343.jpg\",\n" +
                "    \"attributes\": [\n" +
                "        {\n" +
                "            \"name\": \"Video_Type\",\n" +
                "            \"slug\": \"video_type\",\n" +
                "            \"position\": 0,\n" +
                "            \"visible\": true,\n" +
                "            \"variation\": false,\n" +
                "            \"options\": [\n" +
                "                \"3D\"\n" +
                "            ]\n" +
                "        }\n" +
                "    ],\n" +
                "    \"downloads\": [\n" +
                "        {\n" +
                "            \"id\": \"dfc97ebbe1946db27712b6fcc39c7f78\",\n" +
                "            \"name\": \"Sam Golfer VR 3\",\n" +
                "            \"file\": \"https://media.videoshop.example/E03VR/index.m3u8\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"download_limit\": -1,\n" +
                "    \"download_expiry\": -1,\n" +
                "    \"download_type\": \"standard\",\n" +
                "    \"purchase_note\": \"\",\n" +
                "    \"total_sales\": 3,\n" +
                "    \"variations\": [],\n" +
                "    \"parent\": [],\n" +
                "    \"grouped_products\": [],\n" +
                "    \"menu_order\": 0\n" +
                "}";
        // Gson's JsonParser turns the text into a JsonObject, and JsonUtils.deserialize maps it
        // onto ProductBean. Malformed text would throw here, outside the try block below, and stop
        // onCreate.
        bean = JsonUtils.deserialize(new JsonParser().parse(s1).getAsJsonObject(), ProductBean.class);

        // When AllUtils.TypeStart is set, the play type comes from the product's attributes;
        // otherwise it is fixed to VR.
        if(AllUtils.TypeStart){
            // VR is the fallback. It stays when there are no attributes, no matching attribute, an
            // empty options list, an option not recognised below, or an exception partway through.
            bean.PlayType= AllUtils.VIDEO_TYPE_VR;
            try{
                if(bean.attributes!=null){
                    AttributeBean mAttributeBean=null;
                    // With several attributes, the one named Video_Type is chosen. The loop does
                    // not stop at a match, so a duplicated name makes the last one win. If none
                    // matches, mAttributeBean stays null.
                    if(bean.attributes.size()>1){
                        for(int j=0;j<bean.attributes.size();j++){
                            if("Video_Type".equals(bean.attributes.get(j).name)){
                                mAttributeBean= bean.attributes.get(j);
                            }
                        }
                    }else if(bean.attributes.size()==1){
                        // A single attribute is used whatever its name. The embedded JSON takes
                        // this path, since it has one attribute with the option "3D". An empty
                        // list matches neither branch and keeps the fallback.
                        mAttributeBean= bean.attributes.get(0);
                    }

                    if(mAttributeBean!=null){
                        if(mAttributeBean.options!=null){
                            if(mAttributeBean.options.size()>0){
                                // Only the first option is read. "2D" maps to VIDEO_TYPE_2D, "3D"
                                // to VIDEO_TYPE_VR and "360" to VIDEO_TYPE_MONO. The match is
                                // exact and case-sensitive, so "3d" keeps the VR fallback. With
                                // the embedded data, mType is "3D" and PlayType ends as
                                // VIDEO_TYPE_VR.
                                String mType = mAttributeBean.options.get(0);
                                if("2D".equals(mType)){
                                    bean.PlayType= AllUtils.VIDEO_TYPE_2D;
                                }else if("3D".equals(mType)){
                                    bean.PlayType= AllUtils.VIDEO_TYPE_VR;
                                }else if("360".equals(mType)){
                                    bean.PlayType= AllUtils.VIDEO_TYPE_MONO;
                                }
                            }
                        }


                    }
                }
            }catch (Exception e){
                // Any exception while reading the attributes is printed and swallowed, leaving
                // PlayType at whatever was last assigned before it.
                e.printStackTrace();
            }
        }else{
            bean.PlayType= AllUtils.VIDEO_TYPE_VR;
        }
        // Set on both branches, so once parsing succeeds the bean always carries
        // AllUtils.MovieTypeHttp.
        bean.NetWork= AllUtils.MovieTypeHttp;
    }
}
